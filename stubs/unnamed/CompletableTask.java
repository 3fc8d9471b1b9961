// Stands in for Google Play services Tasks' TaskCompletionSource and its task (com.google.android.gms.tasks).
package unnamed;

/**
 * A {@link Response} completed by its owner (as Play services' TaskCompletionSource): with a result,
 * an exception or as canceled; the first of these wins.
 */
public class CompletableTask<T> extends Response<T> {
    private boolean done;
    private T result;
    private Exception exception;
    private boolean canceled;

    public void setResult(T result) {
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            this.result = result;
        }
        complete();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            this.exception = exception;
        }
        complete();
    }

    public void setCanceled() {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            canceled = true;
        }
        complete();
    }

    @Override
    public synchronized boolean isSuccessful() {
        return done && exception == null && !canceled;
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized T getResult() {
        if (!done) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new IllegalStateException("Task is canceled");
        }
        if (exception != null) {
            throw new WrappedException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
