package unnamed;

/**
 * A failed call to the DSB server.
 */
public class ApiException extends DeviceIdError {
    public ApiException(String message) {
        super(message);
    }
}
