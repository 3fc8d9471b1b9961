// Stands in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model): a bitmap the map draws.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
