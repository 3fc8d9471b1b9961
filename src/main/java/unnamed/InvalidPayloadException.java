package unnamed;

/**
 * A push payload that can't be processed.
 */
public class InvalidPayloadException extends RuntimeException {
    public InvalidPayloadException(String message) {
        super(message);
    }
}
