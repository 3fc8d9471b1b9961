// Stands in for Google Play services Tasks' Continuation of continueWithTask (com.google.android.gms.tasks).
package unnamed;

/** A continuation of a {@link Response}: turns the finished task into the next task (as Play services' continueWithTask). */
public interface ResultContinuation<T, R> {
    Response<R> apply(Response<T> task) throws Exception;
}
