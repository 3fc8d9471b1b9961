/*
 * Looks the package up once, in the constructor, and answers both getters from that snapshot, so a
 * later install or update is not seen.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * An installed package's version; "" and 0 when the package is not installed.
 */
public class AppPackageInfo {
    private PackageInfo info;

    public AppPackageInfo(Context context, String packageName) {
        try {
            this.info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            this.info = null;
        }
    }

    public String getVersionName() {
        // An installed package with no version name also yields an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        return info == null ? 0 : info.versionCode;
    }
}
