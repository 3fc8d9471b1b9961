package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Util class for counting elapsed time.<br>
 *     Contain duration in Millis seconds and Nano seconds<br>
 */
public class TimeSpan {
    /**
     * Negative when the end comes before the start.
     */
    private final long durationMillis;
    private final long durationNanos;

    /**
     * @param endInMillis end of time span in millis<br>
     * @param startInMillis start of time span in millis<br>
     * @param startInNanos start of time span in nano seconds<br>
     */
    public TimeSpan(long endInMillis, long startInMillis, long startInNanos) {
        // count duration in milly seconds
        this.durationMillis = endInMillis - startInMillis;
        // The end is converted from millis to nanos, so startInNanos must use the same time base
        // as endInMillis × 1,000,000. For example, an end of 2,000 ms and a start of 1,500,000,000
        // ns give 500,000,000 ns.
        this.durationNanos = TimeUnit.MILLISECONDS.toNanos(endInMillis) - startInNanos;
    }

    public long getDurationMillis() {
        return this.durationMillis;
    }

    public long getDurationNanos() {
        return this.durationNanos;
    }
}
