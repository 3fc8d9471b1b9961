// Stands in for Google Play services Tasks' OnCanceledListener (com.google.android.gms.tasks).
package unnamed;

/** Cancellation listener of a {@link Response} (a Google Play services task). */
public interface CancellationListener {
    void onCanceled();
}
