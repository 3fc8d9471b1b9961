/*
 * Parks the current thread for the requested nanoseconds, capping the request at a fixed maximum
 * before passing it to LockSupport.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

final class ParkHelper {
    static void parkNanos(Object blocker, long nanos) {
        LockSupport.parkNanos(blocker, Math.min(nanos, 2147483647999999999L));
    }
}
