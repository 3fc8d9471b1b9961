package unnamed;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    /**
     * volatile is needed for the unlocked first check, so other threads see a fully constructed
     * instance.
     */
    private volatile static DirectExecutor instance;

    /** Returns the shared, lazily created instance of DirectExecutor */
    static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DirectExecutor.class) {
            // Checked again under the lock so racing threads cannot create two instances.
            if (instance == null) {
                instance = new DirectExecutor();
            }
        }
        return instance;

    }

    /** Executes the given {@code command} on the calling thread. */
    @Override
    public void execute(Runnable command) {
        // Runs synchronously, and any exception propagates to the caller.
        command.run();
    }
}
