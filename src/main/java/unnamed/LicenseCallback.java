package unnamed;

/**
 * The app's callback for DsbManager.runInitialization.
 */
public interface LicenseCallback {
    void onSuccess();

    void onFailure(DeviceIdError error);
}
