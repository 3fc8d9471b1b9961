/*
 * Asks the measurement service for a package's maximum user properties and passes the answer to a
 * BundleReceiver; on failure the receiver gets null.
 */
package unnamed;

import android.os.RemoteException;

final class MaxUserPropertiesTask extends MeasurementClient.Task {
    private final BundleReceiver callback;
    private final String packageName;
    private final MeasurementClient service;

    MaxUserPropertiesTask(MeasurementClient client, String packageName, BundleReceiver callback) {
        // client.super() ties this inner-class subclass to the given enclosing MeasurementClient.
        client.super();
        this.packageName = packageName;
        this.callback = callback;
        this.service = client;
    }

    @Override
    final void execute() throws RemoteException {
        Checks.checkNotNull(MeasurementClient.getService(this.service)).getMaxUserProperties(this.packageName, this.callback);
    }

    @Override
    protected final void onFailure() {
        // The callback hears back on both paths, so a waiting caller is never left without a
        // result.
        this.callback.onResult(null);
    }
}
