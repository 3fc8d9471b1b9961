// Stands in for Play services' BaseGmsClient callback of a connection attempt (the abstract binder-result callback):
// a subclass adopts the service binder (attachService) or reports the failure (handleConnectionResult).
package unnamed;

import android.os.Bundle;

public abstract class ServiceCallback {
    protected final ServiceClient client;
    protected final int statusCode;
    protected final Bundle bundle;

    protected ServiceCallback(ServiceClient client, int statusCode, Bundle bundle) {
        this.client = client;
        this.statusCode = statusCode;
        this.bundle = bundle;
    }

    protected abstract void handleConnectionResult(ConnectionOutcome result);

    protected abstract boolean attachService();
}
