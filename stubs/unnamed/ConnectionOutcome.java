// Stands in for Google Play services' ConnectionResult (com.google.android.gms.common): a connection attempt's error code.
package unnamed;

public final class ConnectionOutcome {
    private final int errorCode;

    public ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
