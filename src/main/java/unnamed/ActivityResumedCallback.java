package unnamed;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityResumedCallback extends MeasurementClient.Task {
    private final Activity activity;
    private final MeasurementClient.ActivityCallbacks callbackHolder;

    ActivityResumedCallback(MeasurementClient.ActivityCallbacks callbackHolder, Activity activity) {
        // Binds the task to the MeasurementClient instance held by the callbacks, as an inner class
        // requires.
        callbackHolder.outer.super();
        this.activity = activity;
        this.callbackHolder = callbackHolder;
    }

    @Override
    final void execute() throws RemoteException {
        // Forwards the wrapped activity together with the task's timestamp to the service.
        Checks.checkNotNull(MeasurementClient.getService(callbackHolder.outer)).onActivityResumed(ObjectWrapper.wrap(activity), timestamp);
    }
}
