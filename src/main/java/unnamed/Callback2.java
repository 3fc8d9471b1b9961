/*
 * Callback with a single method that takes a LicenseStatus.
 */
package unnamed;

public interface Callback2 {
    void handle(LicenseStatus licenseStatus);
}
