package unnamed;

import android.util.Log;

/**
 * The utilities' logger (HexUtils, Pbkdf2Utils): error lines go to the Android log under the caller's tag.
 */
public final class Log2 {
    private Log2() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
