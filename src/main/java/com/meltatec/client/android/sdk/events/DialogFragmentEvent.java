/*
 * Immutable event that holds a DialogFragment for event-bus subscribers, storing it as passed
 * after a not-null check and returning it unchanged from getFragment.
 */
package com.meltatec.client.android.sdk.events;

import androidx.fragment.app.DialogFragment;

import com.meltatec.client.android.sdk.common.events.IEvent;

import unnamed.Checks;

public final class DialogFragmentEvent implements IEvent {
    private final DialogFragment fragment;


    public DialogFragmentEvent(DialogFragment fragment) {
        Checks.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }


    /**
     * Gets the dialog fragment related to this event.
     */
    public final DialogFragment getFragment() {
        return this.fragment;
    }
}
