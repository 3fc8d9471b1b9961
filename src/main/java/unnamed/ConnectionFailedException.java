package unnamed;

/**
 * A host that could not be reached or resolved.
 */
public class ConnectionFailedException extends ApiException {
    public ConnectionFailedException(String message) {
        super(message);
    }
}
