/*
 * Keeps an ActivityTracker pointed at the activity in front and informs it of resume and pause,
 * and clears it when that activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The activity lifecycle callbacks LifecycleTracker registers: they keep the ActivityTracker on the
 * activity in front and its resumed state.
 */
public class CallbackRegistry implements Application.ActivityLifecycleCallbacks {
    private final ActivityTracker tracker;
    private LifecycleHandler handler;

    public CallbackRegistry(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    public void setHandler(LifecycleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The activity is set before onResume, so the tracker already knows the resumed activity
        // when it is told about the resume.
        tracker.setActivity(activity);
        tracker.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The activity stays set on pause; only its destruction clears it.
        tracker.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Android may resume the next activity before the old one is destroyed, so the tracked
        // activity is cleared only when it is the one being destroyed.
        if (tracker.getActivity() == activity) {
            tracker.setActivity(null);
        }
    }
}
