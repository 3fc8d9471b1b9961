package unnamed;

import com.google.common.base.Supplier;

/** Static access to the current feature flag values. */
public final class ConfigFlags2 implements Supplier {

    private static ConfigFlags2 INSTANCE = new ConfigFlags2();

    /**
     * Every flag accessor reads DefaultFeatureFlags through this supplier; the casts rely on get()
     * returning FeatureFlagGroup.
     */
    private final Supplier<FeatureFlagGroup> valueSupplier = FlagProviders.of(new DefaultFeatureFlags());

    public static boolean isFirstFlagEnabled() {
        return ((FeatureFlagGroup) INSTANCE.get()).firstFlag();
    }

    public static boolean isSecondFlagEnabled() {
        return ((FeatureFlagGroup) INSTANCE.get()).secondFlag();
    }

    public static boolean isThirdFlagEnabled() {
        return ((FeatureFlagGroup) INSTANCE.get()).thirdFlag();
    }

    @Override
    public final Object get() {
        return valueSupplier.get();
    }
}
