/*
 * Stamps events with the current wall-clock time in epoch milliseconds, and builds ids from the
 * given prefix followed by a random UUID.
 */
package unnamed;

import java.util.UUID;

/**
 * An event's time stamp and id.
 */
public final class EventMetadata {
    private EventMetadata() {
    }

    public static long timestamp() {
        return System.currentTimeMillis();
    }

    public static String identifier(String prefix) {
        return prefix + UUID.randomUUID();
    }
}
