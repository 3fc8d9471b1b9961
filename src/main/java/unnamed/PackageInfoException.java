package unnamed;

/**
 * The app's package information could not be read.
 */
public class PackageInfoException extends RuntimeException {
    public PackageInfoException(String message, Throwable cause) {
        super(message, cause);
    }
}
