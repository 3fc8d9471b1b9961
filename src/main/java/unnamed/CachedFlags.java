package unnamed;

/**
 * Shares one {@link FeatureFlags} provider and exposes its flags through static accessors.
 */
public final class CachedFlags implements Provider<FeatureFlags> {
    private static CachedFlags INSTANCE = new CachedFlags();

    public static boolean isFlagEnabled() {
        return INSTANCE.get().getFlag();
    }

    public static boolean isAltFlagEnabled() {
        return INSTANCE.get().getAltFlag();
    }

    private final Provider<FeatureFlags> flags = Providers.create(new FeatureFlagsFactory());

    @Override
    public final FeatureFlags get() {
        return flags.get();
    }
}
