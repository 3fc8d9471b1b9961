package unnamed;

/**
 * A DSB list whose header line is not "[name version.minor]".
 */
public class ListFormatException extends Exception {
    public ListFormatException(String message) {
        super(message);
    }
}
