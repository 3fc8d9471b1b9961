package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The outcome of an asynchronous task, as a Google Play services Task hands it to its completion
 * listeners: whether it succeeded and, if so, its result or else its exception. An HTTP answer
 * carries its body as well.
 */
public abstract class Response<T> {
    private final List<ResponseCallback2<T>> listeners = new ArrayList<>();
    private boolean complete;

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public Exception getException() {
        return null;
    }

    public boolean isCanceled() {
        return false;
    }

    public Object getBody() {
        return null;
    }

    /** Runs the listener once the task completes: at once if it has. */
    public Response<T> addOnCompleteListener(ResponseCallback2<T> listener) {
        boolean run;
        synchronized (listeners) {
            run = complete;
            if (!run) {
                listeners.add(listener);
            }
        }
        if (run) {
            listener.onComplete(this);
        }
        return this;
    }

    /** Runs the listener on the executor with the result once the task succeeds (and is not canceled). */
    public Response<T> addOnSuccessListener(Executor executor, SuccessListener<T> listener) {
        return addOnCompleteListener(new SuccessDispatcher<>(executor, listener));
    }

    /** Runs the listener on the executor with the exception once the task fails. */
    public Response<T> addOnFailureListener(Executor executor, FailureListener listener) {
        return addOnCompleteListener(task -> {
            if (!task.isSuccessful() && !task.isCanceled()) {
                executor.execute(() -> listener.onFailure(task.getException()));
            }
        });
    }

    /** Runs the listener on the executor once the task is canceled. */
    public Response<T> addOnCanceledListener(Executor executor, CancellationListener listener) {
        return addOnCompleteListener(task -> {
            if (task.isCanceled()) {
                executor.execute(listener::onCanceled);
            }
        });
    }

    /** Marks the task complete and runs the listeners waiting for it. */
    protected void complete() {
        List<ResponseCallback2<T>> waiting;
        synchronized (listeners) {
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ResponseCallback2<T> listener : waiting) {
            listener.onComplete(this);
        }
    }
}
