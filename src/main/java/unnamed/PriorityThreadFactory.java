/*
 * Creates a plain thread for each task at priority 10, which equals Thread.MAX_PRIORITY, leaving
 * name, daemon status and thread group at their defaults.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setPriority(10);
        return thread;
    }
}
