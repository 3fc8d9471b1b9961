/*
 * Binder interface that converts screen points to LatLng and back and returns the visible region;
 * every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface ProjectionDelegate extends IInterface {
    LatLng fromScreenLocation(WrappedPoint point) throws RemoteException;
    WrappedPoint toScreenLocation(LatLng latLng) throws RemoteException;
    ProjectedRegion getVisibleRegion() throws RemoteException;
}
