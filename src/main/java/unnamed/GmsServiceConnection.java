/*
 * Completes a binding for a ServiceClient once the remote binder arrives. attachService reads the
 * binder's interface descriptor and checks it against the one the client expects. It then builds
 * the client's interface object and moves the client from state 2 or 3 to state 4. After that it
 * clears any stored failure and calls the connection callbacks with the client's connection hint.
 * handleConnectionResult sends a failure to the registered failed listener, if there is one, and
 * then to the client itself.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class GmsServiceConnection extends ServiceCallback {
    public final IBinder service;
    final ServiceClient client;

    @Override
    protected final void handleConnectionResult(ConnectionOutcome result) {
        if (ServiceClient.getFailedListener(client) != null) {
            ServiceClient.getFailedListener(client).onConnectionFailed(result);
        }
        client.onConnectionFailed(result);
    }

    @Override
    protected final boolean attachService() {
        String interfaceDescriptor;
        try {
            IBinder iBinder = this.service;
            Checks.checkNotNull(iBinder);
            // A RemoteException here means the binder could not answer, so the attach is reported
            // as failed.
            interfaceDescriptor = iBinder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
        // A descriptor that differs means the binder serves another interface, so it is not
        // wrapped.
        if (!this.client.getServiceDescriptor().equals(interfaceDescriptor)) {
            Log.w("GmsClient", "service descriptor mismatch: " + this.client.getServiceDescriptor() + " vs. " + interfaceDescriptor);
            return false;
        }
        IInterface iInterface = this.client.createServiceInterface(this.service);
        // The move to state 4 is tried from state 2 and then from state 3. If the client is in
        // neither, the attach returns false and no callback fires.
        if (iInterface != null && (ServiceClient.replaceState(this.client, 2, 4, iInterface) || ServiceClient.replaceState(this.client, 3, 4, iInterface))) {
            ServiceClient.setConnectionFailure(this.client, null);
            Bundle u = this.client.getConnectionHint();
            if (ServiceClient.getConnectionCallbacks(this.client) != null) {
                ServiceClient.getConnectionCallbacks(this.client).onConnected(u);
            }
            return true;
        }
        return false;
    }

    public GmsServiceConnection(ServiceClient client, int statusCode, IBinder service, Bundle bundle) {
        super(client, statusCode, bundle);
        this.client = client;
        this.service = service;
    }
}
