package unnamed;

/**
 * An argument the caller gave is not usable.
 */
public class InvalidInputException extends RuntimeException {
    public InvalidInputException() {
        super();
    }
}
