/*
 * Task queued on a MeasurementClient that asks its service for the user properties of appId and
 * origin, with system properties included when includeSystem is set. The answer goes to callback.
 * onFailure sends null to the same callback, so the caller still gets a reply when the task fails.
 */
package unnamed;

import android.os.RemoteException;

final class UserPropertiesTask extends MeasurementClient.Task {
    private final String appId;
    private final String origin;
    private final boolean includeSystem;
    private final BundleReceiver callback;
    private final MeasurementClient client;

    @Override
    final void execute() throws RemoteException {
        Checks.checkNotNull(MeasurementClient.getService(client)).getUserProperties(appId, origin, includeSystem, callback);
    }

    UserPropertiesTask(MeasurementClient client, String appId, String origin, boolean includeSystem, BundleReceiver callback) {
        // The qualified super call binds client as the enclosing instance of the inner Task class.
        client.super();
        this.appId = appId;
        this.origin = origin;
        this.includeSystem = includeSystem;
        this.callback = callback;
        this.client = client;
    }

    @Override
    protected final void onFailure() {
        this.callback.onResult(null);
    }
}
