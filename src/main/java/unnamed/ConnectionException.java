package unnamed;

/**
 * The DSB server could not be reached or answered something unusable.
 */
public class ConnectionException extends ApiException {
    public ConnectionException(String message) {
        super(message);
    }
}
