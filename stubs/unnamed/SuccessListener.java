// Stands in for Google Play services Tasks' OnSuccessListener (com.google.android.gms.tasks).
package unnamed;

/** Success listener of a {@link Response} (a Google Play services task): gets the task's result. */
public interface SuccessListener<T> {
    void onSuccess(T result);
}
