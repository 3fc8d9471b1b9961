package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One thread of a WorkerPool. It runs one task at a time and reports when it is idle again; its
 * key and persistence are those of the last task it ran.
 */
class Worker {
    private final HandlerThread thread;
    private final Handler handler;
    private Runnable onIdle;
    private volatile Task lastTask;

    Worker(String name, int priority) {
        thread = new HandlerThread(name, priority);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    void setOnIdle(Runnable onIdle) {
        this.onIdle = onIdle;
    }

    void execute(Task task) {
        handler.post(() -> {
            lastTask = task;
            try {
                task.run();
            } finally {
                onIdle.run();
            }
        });
    }

    Integer getKey() {
        Task task = lastTask;
        return task == null ? null : task.getKey();
    }

    boolean isPersistent() {
        Task task = lastTask;
        return task != null && task.isPersistent();
    }

    void stop() {
        thread.quitSafely();
    }
}
