/*
 * Declares four measurement consent flags, each read from a flag source for the measurement
 * package. Only the storage-consent support version can be read through ConsentFeatureFlags.
 */
package unnamed;

public final class ConsentFlags implements ConsentFeatureFlags {

    private static final Flag<Boolean> clientConsentState;
    private static final Flag<Boolean> clientThirdPartyConsentState;
    private static final Flag<Boolean> serviceConsentState;
    private static final Flag<Long> storageConsentSupportVersion;

    static {
        // The factory is built once, when the class first loads. All four flags share it, so each
        // flag's value comes from the same package source.
        FlagFactory factory = (new FlagFactory(FlagSources.forPackage("com.google.android.gms.measurement"))).prepare().build();
        clientConsentState = factory.createBoolean("measurement.client.consent_state_v1", true);
        clientThirdPartyConsentState = factory.createBoolean("measurement.client.3p_consent_state_v1", true);
        serviceConsentState = factory.createBoolean("measurement.service.consent_state_v1_W36", true);
        // This is the only long flag; the other three are booleans created with true.
        storageConsentSupportVersion = factory.createLong("measurement.service.storage_consent_support_version", 203600L);
    }

    @Override
    public final long getStorageConsentSupportVersion() {
        // Reads the flag's current value on every call, with no caching in this class.
        return storageConsentSupportVersion.get();
    }
}
