// Stands in for media3's common Util (androidx.media3.common.util.Util): SDK level, null casts, time
// conversions, handler posting and bundle field names.
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class IntArrays {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private IntArrays() {
    }

    public static <T> T castNonNull(T value) {
        return value;
    }

    public static String intToStringMaxRadix(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }

    /** Runs the runnable at once when the handler's thread is this one, else posts it. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        Looper looper = handler.getLooper();
        if (!looper.getThread().isAlive()) {
            return false;
        }
        if (looper == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    /** Milliseconds to microseconds. */
    public static long toMediaTime(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    /** Microseconds to milliseconds. */
    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** timestamp * multiplier / divisor without overflowing where it can be avoided. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
        if (divisor >= multiplier && (divisor % multiplier) == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && (multiplier % divisor) == 0) {
            return timestamp * (multiplier / divisor);
        }
        return (long) (timestamp * ((double) multiplier / divisor));
    }
}
