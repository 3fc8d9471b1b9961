// Stands in for Google Maps' IOnMapReadyCallback (com.google.android.gms.maps.internal); no caller uses its members.
package unnamed;

import android.os.IInterface;

public interface MapCallback extends IInterface {
}
