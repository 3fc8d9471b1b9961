/*
 * Answers three static flag checks by fetching the current FlagSet from one shared instance. That
 * instance delegates get to a supplier built by FlagProviders.of around a FlagSetProvider.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class FeatureFlags implements Supplier {

    private static FeatureFlags INSTANCE = new FeatureFlags();

    private final Supplier<FlagSet> delegate = FlagProviders.of(new FlagSetProvider());

    public static boolean isEnabled() {
        // The cast is needed because get is declared with the raw Object type.
        return ((FlagSet) INSTANCE.get()).isEnabled();
    }

    public static boolean isDebugEnabled() {
        return ((FlagSet) INSTANCE.get()).isDebugEnabled();
    }

    public static boolean isVerbose() {
        return ((FlagSet) INSTANCE.get()).isVerbose();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
