/*
 * Connects a string callback to the listener inside a PurchaseCallback, so gateway outcomes reach
 * the caller. Start, success and failure each log under GooglePayClient.logTag and then call the
 * same method on purchaseCallback.callback. Success wraps the original result in a new one, so get
 * is only read when the caller asks for it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class PaymentCallbackAdapter implements Callback<String> {
    /**
     * Its callback field is the final receiver for every event, so it must not be null.
     */
    final PurchaseCallback purchaseCallback;

    /**
     * With both flags true as set, decryptLabel always takes the byte path.
     */
    private static boolean useStringMode = true;
    private static boolean useByteMode = true;
    private static int cipherKey = 228;
    private static char[] cipherTable = {};

    /**
     * Casts the value to String when the outer result's get is called, not when onSuccess runs.
     */
    private static String unwrapResult(Result result) {
        return (String) result.get();
    }

    PaymentCallbackAdapter(PurchaseCallback purchaseCallback) {
        this.purchaseCallback = purchaseCallback;
    }

    @Override
    public void onStart() {
        // resolveSizeAndState(0, 0, 0) returns 0, so the offset is 127.
        Logger.debug(GooglePayClient.logTag,
                decryptLabel(127 - View.resolveSizeAndState(0, 0, 0), null, null,
                "")
                .intern());
        this.purchaseCallback.callback.onStart();
    }

    @Override
    public void onSuccess(Result<String> result) {
        Logger.debug(GooglePayClient.logTag,
                decryptLabel(127 - View.resolveSize(0, 0), null, null,
                "")
                .intern() + result.get());
        // The lambda captures the original result and defers to it through unwrapResult.
        this.purchaseCallback.callback.onSuccess(() -> unwrapResult(result));
    }

    @Override
    public void onFailure(PaymentException error) {
        Logger.debug(GooglePayClient.logTag,
                decryptLabel(127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, null,
                "")
                .intern() + error.getErrorCode().getCode());
        // The code and the message go into separate log lines, code first, before the error is
        // forwarded unchanged.
        Logger.debug(GooglePayClient.logTag,
                decryptLabel(TextUtils.lastIndexOf("", '0') + 128, null, null,
                "")
                .intern() + error.getErrorCode().getMessage());
        this.purchaseCallback.callback.onFailure(error);
    }

    /**
     * Lets decryptLabel rethrow a checked throwable, such as one from getBytes, without declaring
     * it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This is the same routine as the label decoder in GooglePayClient, but with its own table and
     * key 228. It reads the chosen source from its end, maps each value through the table with the
     * offset added or subtracted, and subtracts the key. It holds the same lock on the shared
     * state holder as that routine, so the two never run at the same time.
     */
    private static String decryptLabel(int offset, int[] codes, String chars, String bytes) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (SharedCipherState.lock) {
                char[] table = cipherTable;
                int key = cipherKey;
                if (useByteMode) {
                    char[] out = new char[SharedCipherState.length = byteData.length];
                    SharedCipherState.index = 0;
                    while (SharedCipherState.index < SharedCipherState.length) {
                        int position = SharedCipherState.index;
                        // Each output char is the table entry at the byte plus the offset, minus
                        // 228.
                        out[position] = (char) (table[byteData[SharedCipherState.length - 1 - position] + offset] - key);
                        SharedCipherState.index = position + 1;
                    }
                    return new String(out);
                }
                if (useStringMode) {
                    char[] out = new char[SharedCipherState.length = charData.length];
                    SharedCipherState.index = 0;
                    while (SharedCipherState.index < SharedCipherState.length) {
                        int position = SharedCipherState.index;
                        out[position] = (char) (table[charData[SharedCipherState.length - 1 - position] - offset] - key);
                        SharedCipherState.index = position + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[SharedCipherState.length = codes.length];
                SharedCipherState.index = 0;
                while (SharedCipherState.index < SharedCipherState.length) {
                    int position = SharedCipherState.index;
                    out[position] = (char) (table[codes[SharedCipherState.length - 1 - position] - offset] - key);
                    SharedCipherState.index = position + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
