/*
 * Serves boolean flags through a shared singleton whose Supplier wraps DefaultBooleanFlags by way
 * of FlagProviders. isCoreEnabled reads the analytics flag and isLoggingEnabled reads the
 * crash-reporting flag, each cast back from the raw Supplier result.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class ConfigFlags implements Supplier {
    private static ConfigFlags INSTANCE = new ConfigFlags();
    private final Supplier<BooleanFlags> provider = FlagProviders.of(new DefaultBooleanFlags());

    public static boolean isCoreEnabled() {
        return ((BooleanFlags) INSTANCE.get()).isAnalyticsEnabled();
    }

    public static boolean isLoggingEnabled() {
        return ((BooleanFlags) INSTANCE.get()).isCrashReportingEnabled();
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
