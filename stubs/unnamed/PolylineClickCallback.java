// Stands in for the Maps SDK's polyline-click callback stub (IOnPolylineClickListener.Stub): the map service calls
// onPolylineClicked with the clicked polyline's delegate.
package unnamed;

public abstract class PolylineClickCallback {
    public abstract void onPolylineClicked(PolylineDelegate delegate);
}
