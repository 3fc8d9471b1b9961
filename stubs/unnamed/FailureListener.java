// Stands in for Google Play services Tasks' OnFailureListener (com.google.android.gms.tasks).
package unnamed;

/** Failure listener of a {@link Response} (a Google Play services task): gets the task's exception. */
public interface FailureListener {
    void onFailure(Exception exception);
}
