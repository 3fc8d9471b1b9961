package unnamed;

/**
 * The DSB server's certificate pins did not match.
 */
public class AuthenticationException extends ApiException {
    public AuthenticationException(String message) {
        super(message);
    }
}
