// Stands in for Play services' measurement service interface (IAppMeasurementDynamiteService): the calls the
// client's tasks make.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MeasurementService extends IInterface {
    void onActivityResumed(ObjectWrapper activity, long timestamp) throws RemoteException;

    void resetAnalyticsData(long timestamp) throws RemoteException;

    void setConditionalUserProperty(Bundle property, long timestamp) throws RemoteException;

    void getMaxUserProperties(String packageName, BundleReceiver receiver) throws RemoteException;

    void setMeasurementEnabled(boolean enabled, long timestamp) throws RemoteException;

    void clearMeasurementEnabled(long timestamp) throws RemoteException;

    void getCurrentScreenClass(BundleReceiver receiver) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters) throws RemoteException;

    void getUserProperties(String appId, String origin, boolean includeSystem, BundleReceiver receiver)
            throws RemoteException;
}
