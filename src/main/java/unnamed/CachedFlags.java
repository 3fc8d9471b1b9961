/*
 * Static accessors read each flag through one class-level instance, whose get() delegates to a
 * supplier built by FlagProviders from a new FeatureFlagsFactory.
 */
package unnamed;

import com.google.common.base.Supplier;

/**
 * Shares one {@link FeatureFlagPair} provider and exposes its flags through static accessors.
 */
public final class CachedFlags implements Supplier<FeatureFlagPair> {
    private static CachedFlags INSTANCE = new CachedFlags();

    /**
     * Each call fetches the pair again through get(); no flag value is stored in this class.
     */
    public static boolean isFlagEnabled() {
        return INSTANCE.get().getFlag();
    }

    public static boolean isAltFlagEnabled() {
        return INSTANCE.get().getAltFlag();
    }

    private final Supplier<FeatureFlagPair> flags = FlagProviders.of(new FeatureFlagsFactory());

    @Override
    public final FeatureFlagPair get() {
        return flags.get();
    }
}
