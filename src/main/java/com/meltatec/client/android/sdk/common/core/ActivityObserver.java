package com.meltatec.client.android.sdk.common.core;

import android.app.Activity;

// Interface for observing activity change events.
public interface ActivityObserver {
    /**
     * Called when the current activity changes.
     * @param activity The new activity.
     */
    void onActivityChanged(Activity activity);
}
