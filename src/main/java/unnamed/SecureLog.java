package unnamed;

import android.util.Log;

/** The security modules' log; tag and message arrive in their hidden form and are logged as they are. */
public final class SecureLog {
    private SecureLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
