/*
 * Forwards one task's outcome into a CompletableTask. Success, failure and cancellation are copied
 * straight across on the calling thread. Completion is handed to the executor as a
 * ContinuationRunnable built from this forwarder and the response.
 */
package unnamed;

import java.util.concurrent.Executor;

final class TaskCompletionForwarder<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancellationListener, CompletionListener {

  private final Executor executor;
  private final CompletableTask completionSource;
  private final TaskContinuation task;

  public TaskCompletionForwarder(Executor executor, TaskContinuation task, CompletableTask taskCompletionSource) {
    this.executor = executor;
    this.task = task;
    this.completionSource = taskCompletionSource;
  }

  /**
   * Static accessor that exposes the private continuation field.
   */
  static TaskContinuation getTask(TaskCompletionForwarder tcf) {
    return tcf.task;
  }

  @Override
  public final void onCanceled() {
    this.completionSource.setCanceled();
  }

  @Override
  public final void onComplete(Response pr) {
    final Executor executor = this.executor;
    ContinuationRunnable runnable = new ContinuationRunnable(this, pr);
    // The executor decides which thread runs the continuation, and this method returns without
    // waiting for it.
    executor.execute(runnable);
  }

  @Override
  public final void onFailure(Exception exception) {
    this.completionSource.setException(exception);
  }

  @Override
  public final void onSuccess(TContinuationResult result) {
    this.completionSource.setResult(result);
  }
}
