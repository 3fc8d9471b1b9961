package unnamed;

/**
 * A DSB list the server did not hand out.
 */
public class ListDownloadException extends DeviceIdError {
    public ListDownloadException(String message) {
        super(message);
    }
}
