/*
 * When executed, sets measurement on or off on the owner's service, or clears the setting when
 * enabled is null, passing the task's inherited timestamp.
 */
package unnamed;

import android.os.RemoteException;

final class MeasurementToggleTask extends MeasurementClient.Task {
    private final Boolean enabled;
    private final MeasurementClient owner;

    MeasurementToggleTask(MeasurementClient owner, Boolean enabled) {
        // Task is an inner class, so it needs an enclosing MeasurementClient.
        owner.super();
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    final void execute() throws RemoteException {
        if (enabled != null) {
            Checks.checkNotNull(MeasurementClient.getService(owner)).setMeasurementEnabled(enabled, timestamp);
        } else {
            Checks.checkNotNull(MeasurementClient.getService(owner)).clearMeasurementEnabled(timestamp);
        }
    }
}
