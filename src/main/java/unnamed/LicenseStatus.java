package unnamed;

/**
 * The state of the DSB licence.
 */
public enum LicenseStatus {
    SDK_NOT_INITIALIZED,
    LICENSE_OK,
    LICENSE_INVALID,
    LICENSE_NOT_FOUND,
    CONNECTION_ERROR
}
