package unnamed;

/**
 * A URL that is not a valid web address.
 */
public class InvalidUrlException extends ApiException {
    public InvalidUrlException(String message) {
        super(message);
    }
}
