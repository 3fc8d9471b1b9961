/*
 * Queued measurement task that, when run, asks the client's service to set a conditional user
 * property from its bundle, stamped with the timestamp inherited from Task.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

final class ConditionalPropertyTask extends MeasurementClient.Task {
    private final Bundle bundle;
    private final MeasurementClient client;

    @Override
    final void execute() throws RemoteException {
        // The service is fetched at run time, not at construction, and passes through
        // Checks.checkNotNull before use.
        Checks.checkNotNull(MeasurementClient.getService(this.client)).setConditionalUserProperty(this.bundle, this.timestamp);
    }

    ConditionalPropertyTask(MeasurementClient client, Bundle bundle) {
        // Qualified superclass call: Task is an inner class of MeasurementClient.
        client.super();
        this.bundle = bundle;
        this.client = client;
    }
}
