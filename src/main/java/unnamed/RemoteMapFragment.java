/*
 * Binder interface that mirrors a map fragment's lifecycle, view retrieval, state saving and
 * asynchronous map delivery; each call can fail with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteMapFragment extends IInterface {

    void onCreate(Bundle bundle) throws RemoteException;

    ObjectWrapper getView() throws RemoteException;

    void onResume() throws RemoteException;

    void getMapAsync(MapCallback callback) throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;
}
