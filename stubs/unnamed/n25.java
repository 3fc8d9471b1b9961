// Stands in for Google Play services' location-settings callback stub (ILocationSettingsCallbacks.Stub, shrunk
// name n25): the location service hands it the settings result through M2.
package unnamed;

import android.os.RemoteException;

public abstract class n25 {
    public abstract void M2(fz4 result) throws RemoteException;
}
