/*
 * Error kinds of the payment SDK, numbered 1001 to 1012 in declaration order, each with a fixed
 * English message. PaymentException builds its text as "code: message" from them. PayloadUtils
 * maps bad server answers to TPC_SERVER_ERROR and IO failures to TPC_NETWORK_ERROR.
 */
package unnamed;

/** The payment SDK's error codes, each with its number and message. */
public enum PaymentErrorCode {
    /**
     * Each constant's code is one more than the previous constant's code.
     */
    TPC_INIT_FAILED(1001, "SDK initialization failed: invalid configuration"),
    TPC_DEVELOPER_ERROR(1002, "Invalid SDK configuration"),
    TPC_SDK_MISSING_PARAM(1003, "Missing parameter in SDK request"),
    TPC_SERVER_MISSING_PARAM(1004, "Missing parameter in server request"),
    TPC_SERVER_INVALID_SERVER_RESPONSE(1005, "Invalid server response"),
    TPC_SERVER_ERROR(1006, "Server error"),
    TPC_NETWORK_ERROR(1007, "Network error"),
    TPC_INVALID_CARD_SCHEME(1008, "Invalid card scheme"),
    TPC_DEVICE_SUSPICIOUS(1009, "Device is suspicious"),
    TPC_GPAY_NO_ACTIVE_WALLET(1010, "No active Google Pay wallet"),
    TPC_WALLET_NOT_PROVISIONED(1011, "Wallet not provisioned on this device"),
    INVALID_CALLBACK_LISTENER_LOG(1012, "Invalid callback listener");

    private final int code;
    private final String message;

    PaymentErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The numeric code, as it appears at the start of a PaymentException message.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
