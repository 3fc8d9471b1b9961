// Stands in for Google Maps' Cap (com.google.android.gms.maps.model): a polyline end cap, here one
// drawn with a bitmap at a reference width.
package unnamed;

public class Cap {
    private final BitmapDescriptor bitmapDescriptor;
    private final float bitmapRefWidth;

    protected Cap(BitmapDescriptor bitmapDescriptor, float bitmapRefWidth) {
        this.bitmapDescriptor = bitmapDescriptor;
        this.bitmapRefWidth = bitmapRefWidth;
    }
}
