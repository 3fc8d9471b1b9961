package unnamed;

/**
 * A required argument was null.
 */
public class NullArgumentException extends RuntimeException {
    public NullArgumentException() {
        super();
    }
}
