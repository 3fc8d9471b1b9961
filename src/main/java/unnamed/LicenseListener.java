package unnamed;

/**
 * Hears the outcome of a licence check.
 */
public interface LicenseListener {
    void onStatusChanged(LicenseStatus status);

    void onLicenseResult(LicenseResult result);
}
