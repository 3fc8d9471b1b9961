/*
 * Listener adapter that passes a task's outcome into a CompletableTask. Cancellation, failure and
 * success are applied directly on the calling thread. onComplete instead wraps the response in a
 * ContinuationRunner and hands it to the executor. Package-level static accessors return the
 * stored continuation and target task.
 */
package unnamed;

import java.util.concurrent.Executor;

final class TaskCompletionForwarder2<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancellationListener, ResponseCallback2 {
    private final Executor executor;
    private final ResultContinuation continuation;
    private final CompletableTask taskCompletionSource;


    public TaskCompletionForwarder2(
            Executor executor,
            ResultContinuation continuation,
            CompletableTask taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    static ResultContinuation getContinuation(TaskCompletionForwarder2 forwarder) {
        return forwarder.continuation;
    }

    static CompletableTask getTaskCompletionSource(TaskCompletionForwarder2 forwarder) {
        return forwarder.taskCompletionSource;
    }


    @Override
    public final void onCanceled() {
        this.taskCompletionSource.setCanceled();
    }

    @Override
    public final void onComplete(Response task) {
        ContinuationRunner runner = new ContinuationRunner(this, task);
        // The runner executes on the supplied executor rather than on the thread that delivered
        // the completion.
        executor.execute(runner);
    }

    @Override
    public final void onFailure(Exception e) {
        CompletableTask taskCompletionSource = this.taskCompletionSource;
        // The exception is stored unchanged, with no wrapping.
        taskCompletionSource.setException(e);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        CompletableTask taskCompletionSource = this.taskCompletionSource;
        taskCompletionSource.setResult(result);
    }
}
