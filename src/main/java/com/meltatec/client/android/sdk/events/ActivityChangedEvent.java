/*
 * Immutable event that carries the Activity given to its constructor, storing it after a not-null
 * check and returning that same reference from getActivity.
 */
package com.meltatec.client.android.sdk.events;

import android.app.Activity;

import com.meltatec.client.android.sdk.common.events.IEvent;

import unnamed.Checks;

public final class ActivityChangedEvent implements IEvent {
    private final Activity activity;


    public ActivityChangedEvent(Activity activity){
        Checks.checkNotNullParameter(activity, "activity");

        this.activity = activity;
    }


    /**
     * Gets the activity related to this event.
     */
    public final Activity getActivity() {
        return this.activity;
    }
}
