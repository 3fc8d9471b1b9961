package unnamed;

import android.os.Build;

/**
 * Whether the SDK may open its screens by itself from a push: Android 10 and later restrict
 * starting activities from the background.
 */
public final class LaunchFeatureFlags {
    private static final LaunchFeatureFlags INSTANCE = new LaunchFeatureFlags();

    private LaunchFeatureFlags() {
    }

    public static LaunchFeatureFlags getInstance() {
        return INSTANCE;
    }

    public boolean isLaunchRestricted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
