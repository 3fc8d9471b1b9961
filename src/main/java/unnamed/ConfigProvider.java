/*
 * Supplies a LicenseInfo configuration object through a single getter.
 */
package unnamed;

public interface ConfigProvider {

    LicenseInfo getConfig();
}
