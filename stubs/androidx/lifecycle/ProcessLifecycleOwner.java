// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an AAR not served): the lifecycle
// of the whole process, resumed while any activity of the app is resumed and started while any is started
// (counted from when it is first asked for).
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;
    private final Application application;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started;
    private int resumed;

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        registry.setCurrentState(Lifecycle.State.CREATED);
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (started++ == 0 && resumed == 0) {
                        registry.setCurrentState(Lifecycle.State.STARTED);
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (resumed++ == 0) {
                        registry.setCurrentState(Lifecycle.State.RESUMED);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (resumed > 0 && --resumed == 0) {
                        registry.setCurrentState(Lifecycle.State.STARTED);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (started > 0 && --started == 0) {
                        registry.setCurrentState(Lifecycle.State.CREATED);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public static synchronized ProcessLifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new ProcessLifecycleOwner(application);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
