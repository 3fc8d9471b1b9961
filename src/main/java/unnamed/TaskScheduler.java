package unnamed;

/**
 * Runs submitted tasks on its workers between start and shutdown.
 */
interface TaskScheduler {
    void start();

    void submit(Task task);

    void shutdown();
}
