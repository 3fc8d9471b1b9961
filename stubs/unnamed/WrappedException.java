// Stands in for Google Play services Tasks' RuntimeExecutionException (com.google.android.gms.tasks).
package unnamed;

/** Thrown by a task's getResult when the task failed: wraps the task's exception (as Play services' RuntimeExecutionException). */
public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
