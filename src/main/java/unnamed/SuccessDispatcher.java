package unnamed;

import java.util.concurrent.Executor;

/**
 * Implementation of {@link OnCompleteListener} that calls {@code onSuccess} when the {@code
 * task} is successful and not canceled.
 *
 * @param <TResult> the task result type
 */
public final class SuccessDispatcher<TResult> implements OnCompleteListener<TResult> {
    private final Object lock = new Object();
    private OnSuccessListener<TResult> taskSource;
    private Executor executor;

    /**
     * Creates an instance that calls the listener on {@code executor}.
     */
    SuccessDispatcher(Executor executor, OnSuccessListener<TResult> taskSource) {
        this.taskSource = taskSource;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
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
