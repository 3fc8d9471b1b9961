package unnamed;

import android.util.Log;

/** The payment SDK's log: android.util.Log under the caller's tag. */
final class Logger {
    private Logger() {
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
