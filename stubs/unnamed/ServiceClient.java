// Stands in for Google Play services' BaseGmsClient (com.google.android.gms.common.internal): a client bound to a
// Play services service, with its connection state (1 disconnected, 2 connecting, 3 connected locally, 4 connected),
// the service interface, its callbacks and the last connection failure.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ServiceClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionOutcome result);
    }

    private final Object lock = new Object();
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener failedListener;
    private int state = 1;
    private IInterface service;
    private ConnectionOutcome connectionFailure;

    protected ServiceClient(ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    protected abstract String getServiceDescriptor();

    protected abstract IInterface createServiceInterface(IBinder binder);

    public Bundle getConnectionHint() {
        return null;
    }

    public void onConnectionFailed(ConnectionOutcome result) {
        connectionFailure = result;
    }

    static OnConnectionFailedListener getFailedListener(ServiceClient client) {
        return client.failedListener;
    }

    static ConnectionCallbacks getConnectionCallbacks(ServiceClient client) {
        return client.connectionCallbacks;
    }

    static void setConnectionFailure(ServiceClient client, ConnectionOutcome failure) {
        client.connectionFailure = failure;
    }

    /** Moves the client from state {@code from} to {@code to} with the given service; false if it is not in {@code from}. */
    static boolean replaceState(ServiceClient client, int from, int to, IInterface service) {
        synchronized (client.lock) {
            if (client.state != from) {
                return false;
            }
            client.state = to;
            client.service = service;
            return true;
        }
    }
}
