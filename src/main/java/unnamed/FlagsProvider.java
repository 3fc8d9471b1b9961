/*
 * Exposes flags from a lazily supplied FeatureFlagsSource, built from FeatureFlagsDefaults,
 * through one shared static instance.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class FlagsProvider implements Supplier {
  private static FlagsProvider instance = new FlagsProvider();
  private final Supplier<FeatureFlagsSource> lazyFlags = FlagProviders.of(new FeatureFlagsDefaults());

  @Override
  public final Object get() {
    return lazyFlags.get();
  }

  /**
   * Reads isRemoteEnabled from the source; isCrashReportingEnabled reads isLocalEnabled, and
   * isRemoteConfigEnabled reads isEnabled.
   */
  public static boolean isAnalyticsEnabled() {
    return ((FeatureFlagsSource) instance.get()).isRemoteEnabled();
  }

  public static boolean isCrashReportingEnabled() {
    return ((FeatureFlagsSource) instance.get()).isLocalEnabled();
  }

  public static boolean isRemoteConfigEnabled() {
    return ((FeatureFlagsSource) instance.get()).isEnabled();
  }

}
