/*
 * Bridges low-level polyline click callbacks to a public listener: each click wraps the incoming
 * delegate in a new MapPolyline and passes it on.
 */
package unnamed;

final class PolylineClickAdapter extends PolylineClickCallback {
    final MapHandle.OnPolylineClickListener listener;

    PolylineClickAdapter(MapHandle map, MapHandle.OnPolylineClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPolylineClicked(PolylineDelegate delegate) {
        // A new wrapper is made for each click, so listeners cannot rely on receiving the same
        // MapPolyline instance twice.
        MapPolyline polyline = new MapPolyline(delegate);
        this.listener.onPolylineClick(polyline);
    }
}
