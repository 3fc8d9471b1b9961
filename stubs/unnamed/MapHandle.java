// Stands in for Google Maps' GoogleMap (com.google.android.gms.maps) as far as its callers use it: the map and its
// polyline-click listener type.
package unnamed;

public final class MapHandle {
    public interface OnPolylineClickListener {
        void onPolylineClick(MapPolyline polyline);
    }
}
