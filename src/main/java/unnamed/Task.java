package unnamed;

/**
 * A unit of work for a WorkerPool. Tasks with the same key never run on two workers at once; a
 * persistent task keeps its key bound to its worker after it has run.
 */
final class Task implements Runnable {
    private final Integer key;
    private final boolean persistent;
    private final Runnable runnable;

    Task(Integer key, boolean persistent, Runnable runnable) {
        this.key = key;
        this.persistent = persistent;
        this.runnable = runnable;
    }

    Integer getKey() {
        return key;
    }

    boolean isPersistent() {
        return persistent;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
