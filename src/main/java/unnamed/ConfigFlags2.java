package unnamed;

/** Static access to the current feature flag values. */
public final class ConfigFlags2 implements Provider {

    private static ConfigFlags2 INSTANCE = new ConfigFlags2();

    /**
     * Every flag accessor reads DefaultFeatureFlags through this supplier; the casts rely on get()
     * returning FeatureFlags.
     */
    private final Provider<FeatureFlags> valueSupplier = Providers.of(new DefaultFeatureFlags());

    public static boolean isFirstFlagEnabled() {
        return ((FeatureFlags) INSTANCE.get()).firstFlag();
    }

    public static boolean isSecondFlagEnabled() {
        return ((FeatureFlags) INSTANCE.get()).secondFlag();
    }

    public static boolean isThirdFlagEnabled() {
        return ((FeatureFlags) INSTANCE.get()).thirdFlag();
    }

    @Override
    public final Object get() {
        return valueSupplier.get();
    }
}
