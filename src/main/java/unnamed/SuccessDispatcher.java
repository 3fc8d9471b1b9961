package unnamed;

import java.util.concurrent.Executor;

/**
 * Implementation of {@link ResponseCallback2} that calls {@code onSuccess} when the {@code
 * task} is successful and not canceled.
 *
 * @param <TResult> the task result type
 */
public final class SuccessDispatcher<TResult> implements ResponseCallback2<TResult> {
    private final Object lock = new Object();
    private SuccessListener<TResult> taskSource;
    private Executor executor;

    /**
     * Creates an instance that calls the listener on {@code executor}.
     */
    SuccessDispatcher(Executor executor, SuccessListener<TResult> taskSource) {
        this.taskSource = taskSource;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Response<TResult> task) {
        if (task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (taskSource != null) {
                            taskSource.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
