/*
 * Binder interface for reading and setting which map UI controls and gestures are enabled; each
 * method throws RemoteException because a call may cross a process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    /**
     * Each of the eight controls has a setter paired with an is-getter, but the pairs are not
     * always declared with the setter first.
     */
    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    boolean isZoomControlsEnabled() throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    boolean isMyLocationButtonEnabled() throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    boolean isScrollGesturesEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

    boolean isTiltGesturesEnabled() throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    boolean isRotateGesturesEnabled() throws RemoteException;

    boolean isMapToolbarEnabled() throws RemoteException;

    void setMapToolbarEnabled(boolean enabled) throws RemoteException;
}
