/*
 * Task that, when run, asks the owner's service to reset analytics data, passing the task's
 * timestamp.
 */
package unnamed;

import android.os.RemoteException;

final class AnalyticsResetCallback extends MeasurementClient.Task {
    private final MeasurementClient owner;

    AnalyticsResetCallback(MeasurementClient owner) {
        // Task is an inner class of MeasurementClient, so it has to be bound to the owner instance
        // this way.
        owner.super();
        this.owner = owner;
    }

    @Override
    final void execute() throws RemoteException {
        Checks.checkNotNull(MeasurementClient.getService(this.owner)).resetAnalyticsData(timestamp);
    }
}
