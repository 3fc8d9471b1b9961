/*
 * Holds the most recently set Activity through a WeakReference, so this cache never keeps it from
 * being garbage-collected.
 */
package com.meltatec.client.android.sdk.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

import unnamed.Checks;

public final class ActivityCache {

    private WeakReference<Activity> activity;

    public final Activity get() {
        WeakReference<Activity> ref = activity;
        // Null both before the first set call and after the Activity has been collected.
        return ref != null ? ref.get() : null;
    }

    public final void set(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        this.activity = new WeakReference<>(activity);
    }

}
