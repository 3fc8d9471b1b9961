// Stands in for Google Play services' IObjectWrapper around a screen Point, as a map projection passes it.
package unnamed;

import android.graphics.Point;

public final class WrappedPoint {
    public final Point point;

    public WrappedPoint(Point point) {
        this.point = point;
    }
}
