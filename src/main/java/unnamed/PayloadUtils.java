package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Helpers of the payment requests: card data checks and the reading of server answers. */
final class PayloadUtils {
    private static final String[] SCHEMES = {"MASTERCARD", "VISA", "AMEX"};

    private PayloadUtils() {
    }

    /** Index of the card data's scheme among the supported ones, or -1. */
    static int schemeIndex(String cardData) {
        if (cardData == null) {
            return -1;
        }
        int end = cardData.indexOf(':');
        String scheme = end < 0 ? cardData : cardData.substring(0, end);
        for (int i = 0; i < SCHEMES.length; i++) {
            if (SCHEMES[i].equals(scheme)) {
                return i;
            }
        }
        return -1;
    }

    /** Index of the network token in the card data, or -1 when there is none. */
    static int networkIndex(String cardData) {
        if (cardData == null) {
            return -1;
        }
        int start = cardData.indexOf(':') + 1;
        return start > 0 && start < cardData.length() && !cardData.substring(start).equals("null") ? start : -1;
    }

    static String readBody(Response response) throws IOException {
        Object body = response.getBody();
        if (body instanceof InputStream) {
            return new String(((InputStream) body).readAllBytes(), StandardCharsets.UTF_8);
        }
        return String.valueOf(body);
    }

    static PaymentException responseError(Response response, String message, String requestId) {
        Logger.error("PayloadUtils", message);
        return new PaymentException(PaymentErrorCode.TPC_SERVER_ERROR, requestId);
    }

    static PaymentException failureError(IOException e, String message, String requestId) {
        Logger.error("PayloadUtils", message + e.getMessage());
        return new PaymentException(PaymentErrorCode.TPC_NETWORK_ERROR, requestId);
    }
}
