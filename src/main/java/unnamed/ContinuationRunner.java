/*
 * Applies the continuation held by a TaskCompletionForwarder2 to a Response and links the outcome
 * back to that forwarder. A thrown exception goes to the forwarder's completion source, and a null
 * result fails the forwarder. Any other result gets the forwarder attached as its success, failure
 * and cancel listener.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ContinuationRunner implements Runnable {

    ContinuationRunner(TaskCompletionForwarder2 listener, Response continuation) {
        this.listener = listener;
        this.continuation = continuation;
    }

    final TaskCompletionForwarder2 listener;
    final Response continuation;

    @Override
    public final void run() {
        Response fwdTask = null;
        try {
            fwdTask = TaskCompletionForwarder2.getContinuation(listener).apply(continuation);
        } catch (WrappedException e) {
            // setException takes only an Exception. A WrappedException whose cause is some other
            // Throwable is therefore reported as itself.
            if (e.getCause() instanceof Exception){
                TaskCompletionForwarder2.getTaskCompletionSource(listener).setException((Exception) e.getCause());
            } else {
                TaskCompletionForwarder2.getTaskCompletionSource(listener).setException(e);
            }
            return;
        } catch (Exception e) {
            TaskCompletionForwarder2.getTaskCompletionSource(listener).setException(e);
            return;
        }
        if (fwdTask == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            Executor executor = DirectExecutor.getInstance();
            fwdTask.addOnSuccessListener(executor, listener);
            fwdTask.addOnFailureListener(executor, listener);
            fwdTask.addOnCanceledListener(executor, listener);
        }
    }

}
