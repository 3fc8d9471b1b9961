/*
 * Registers one CallbackRegistry, which wraps an ActivityTracker and uses a LifecycleHandler, as
 * the application's activity lifecycle callbacks.
 */
package unnamed;

import android.app.Application;

public class LifecycleTracker {

    private CallbackRegistry callbacks = null;

    public LifecycleTracker(){}

    public void register(Application application){
        callbacks = new CallbackRegistry(new ActivityTracker());
        callbacks.setHandler(new LifecycleHandler());
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Does nothing unless register ran first; clearing the field makes a repeat call a no-op.
     */
    public void unregister(Application application){
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
        }
    }

}
