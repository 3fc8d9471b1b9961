package unnamed;

import android.util.Log;

/**
 * The DSB SDK's logger: each line names the SDK, the area, the logging object and the calling method.
 * The payment SDK logs through its static methods, android.util.Log under the caller's tag.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(Object owner, String sdk, String area, String method, String message, boolean debug) {
        String line = owner + " " + method + ": " + message;
        if (debug) {
            Log.d(sdk + "/" + area, line);
        } else {
            Log.i(sdk + "/" + area, line);
        }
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
