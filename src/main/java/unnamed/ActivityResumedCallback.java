package unnamed;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityResumedCallback extends RemoteClient.RemoteTask {
    private final Activity activity;
    private final RemoteClient.ActivityCallbacks callbackHolder;

    ActivityResumedCallback(RemoteClient.ActivityCallbacks callbackHolder, Activity activity) {
        // Binds the task to the RemoteClient instance held by the callbacks, as an inner class
        // requires.
        callbackHolder.outer.super();
        this.activity = activity;
        this.callbackHolder = callbackHolder;
    }

    @Override
    final void onResumed() throws RemoteException {
        // Forwards the wrapped activity together with the task's timestamp to the service.
        Checks.checkNotNull(RemoteClient.getService(callbackHolder.outer)).onActivityResumed(ObjectWrapper.wrap(activity), timestamp);
    }
}
