/*
 * Process-wide static counter next to a static lock object; nothing in this class ties count to
 * lock.
 */
package unnamed;

public final class SharedState {
    public static int count = 0;
    public static final Object lock = new Object();
}
