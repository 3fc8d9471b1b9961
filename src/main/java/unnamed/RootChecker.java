package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Looks for an su binary on the usual paths and on the paths the licence's root-check settings add.
 */
public class RootChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/sd/xbin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"};
    private final String[] extraPaths;

    public RootChecker(Context context, String[] extraPaths) {
        this.extraPaths = extraPaths == null ? new String[0] : extraPaths;
    }

    public boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        for (String path : extraPaths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
