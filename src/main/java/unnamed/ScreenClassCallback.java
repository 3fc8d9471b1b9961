package unnamed;

import android.os.RemoteException;

/**
 * Task that asks the measurement service for the current screen class.
 */
final class ScreenClassCallback extends MeasurementClient.Task {
    /**
     * Callback.
     */
    private final BundleReceiver callback;
    /**
     * Store outer class instance.
     */
    private final MeasurementClient owner;

    /**
     * Constructor.
     *
     * @param owner {@link MeasurementClient} host class instance
     * @param callback {@link BundleReceiver} callback
     */
    ScreenClassCallback(final MeasurementClient owner, final BundleReceiver callback) {
        // Task is an inner class of MeasurementClient, so its constructor needs the enclosing
        // instance.
        owner.super();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    final void execute() throws RemoteException {
        // Fails at once if MeasurementClient currently has no service.
        Checks.checkNotNull(MeasurementClient.getService(owner))
                .getCurrentScreenClass(callback);
    }

    @Override
    protected final void onFailure() {
        // The callback still fires when there is no result, with null, so listeners must accept
        // null.
        callback.onResult(null);
    }
}
