/*
 * Static wrappers over android.util.Log that prefix every tag with a fixed string plus the
 * caller's sub-tag. Info, warning and error messages are written, while debug messages are
 * dropped.
 */
package unnamed;

import android.util.Log;

public class SecurityLogger {
    /**
     * Example: the sub-tag "Net" gives the tag "SecurityComp10200303: Net".
     */
    private static String tag(String subTag) {
        return "SecurityComp10200303: " + subTag;
    }

    // Debug output is disabled.
    public static void logDebug(String subTag, String message) {
    }

    public static void logInfo(String subTag, String message) {
        Log.i(tag(subTag), message);
    }

    public static void logError(String subTag, String message) {
        Log.e(tag(subTag), message);
    }

    public static void logThrowable(String subTag, String message, Throwable throwable) {
        Log.e(tag(subTag), message, throwable);
    }

    public static void logWarning(String subTag, String message) {
        Log.w(tag(subTag), message);
    }
}
