// Stand-in for the App Center SDK's logger (com.microsoft.appcenter.utils.AppCenterLog): warnings go
// to the Android log under App Center's tag.
package unnamed;

import android.util.Log;

public final class AppCenterLog {
    private AppCenterLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
