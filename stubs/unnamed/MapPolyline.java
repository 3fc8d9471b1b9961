// Stands in for Google Maps' Polyline (com.google.android.gms.maps.model): the app-side wrapper of a polyline delegate.
package unnamed;

public final class MapPolyline {
    private final PolylineDelegate delegate;

    public MapPolyline(PolylineDelegate delegate) {
        this.delegate = delegate;
    }
}
