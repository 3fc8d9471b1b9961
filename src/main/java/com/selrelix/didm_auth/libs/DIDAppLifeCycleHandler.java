/*
 * Forwards activity start, resume, pause and stop events to the shared AppLifecycleTracker
 * instance, while the create, destroy and save-instance-state callbacks do nothing.
 */
package com.selrelix.didm_auth.libs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.AppLifecycleTracker;

/**
 * Has effect only after it is registered through Application.registerActivityLifecycleCallbacks.
 * Its callbacks run on the main thread and pass no activity or bundle to the tracker, so the
 * tracker sees only which event happened and in what order.
 */
public class DIDAppLifeCycleHandler implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLifecycleTracker.getInstance().onPaused();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLifecycleTracker.getInstance().onResumed();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLifecycleTracker.getInstance().onStarted();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLifecycleTracker.getInstance().onStopped();
    }
}
