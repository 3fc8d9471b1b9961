// Stands in for Play services' measurement consent flags.
package unnamed;

public interface ConsentFeatureFlags {
    long getStorageConsentSupportVersion();
}
