/*
 * Task queued on a MeasurementClient that sends a bundle of default event parameters to the
 * client's service, once the service reference passes a not-null check.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

final class SetDefaultParamsTask extends MeasurementClient.Task {
    private final Bundle eventParams;
    private final MeasurementClient client;

    SetDefaultParamsTask(MeasurementClient client, Bundle eventParams) {
        // Task is an inner class of MeasurementClient, so this qualified super call binds client
        // as its enclosing instance.
        client.super();
        this.eventParams = eventParams;
        this.client = client;
    }

    @Override
    final void execute() throws RemoteException {
        Checks.checkNotNull(MeasurementClient.getService(client)).setDefaultEventParameters(eventParams);
    }
}
