/*
 * Binder-style contract for a remote map fragment: create a map view from wrapped objects and
 * options, run create, setup and dispose calls, and fetch the map and street-view holders. Only
 * the contract is declared here.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {
   RemoteMapFragment createMapView(ObjectWrapper wrapper, GoogleMapOptions options) throws RemoteException;

   void onCreate(ObjectWrapper wrapper) throws RemoteException;

   int getVersion() throws RemoteException;

   void setupMap(ObjectWrapper wrapper, int code) throws RemoteException;

   void dispose(ObjectWrapper wrapper, int code) throws RemoteException;

   MapHolder getMapHolder() throws RemoteException;

   StreetViewHolder getStreetHolder() throws RemoteException;
}
