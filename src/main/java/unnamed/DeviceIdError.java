package unnamed;

/**
 * A DSB SDK failure handed to its listeners and the app's LicenseCallback.
 */
public class DeviceIdError extends Exception {
    public DeviceIdError(String message) {
        super(message);
    }
}
