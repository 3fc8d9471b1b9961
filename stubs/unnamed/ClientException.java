// Stands in for Google Play services' ApiException (com.google.android.gms.common.api): a failed
// call's status code and message.
package unnamed;

public class ClientException extends Exception {
    /** TapAndPay's status "no active wallet". */
    public static final int NO_ACTIVE_WALLET = 15002;
    private final int statusCode;

    public ClientException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public ClientException(com.google.android.gms.common.api.Status status) {
        this(status.getStatusCode(), status.getStatusMessage());
    }

    public int getStatusCode() {
        return statusCode;
    }
}
