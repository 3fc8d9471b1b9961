// Stands in for Google Maps' VisibleRegion (com.google.android.gms.maps.model): the map's visible corners.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class ProjectedRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;

    public ProjectedRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
    }
}
