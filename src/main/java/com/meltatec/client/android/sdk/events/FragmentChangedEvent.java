/*
 * Immutable event that carries the Fragment which became current. FragmentChangedEventHandler
 * receives it and passes the fragment to ElementsService for element collection.
 */
package com.meltatec.client.android.sdk.events;

import androidx.fragment.app.Fragment;

import com.meltatec.client.android.sdk.common.events.IEvent;

import unnamed.Checks;

public final class FragmentChangedEvent implements IEvent {
    private final Fragment fragment;


    public FragmentChangedEvent(Fragment fragment) {
        Checks.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }


    /**
     * Gets the fragment related to this event.
     */
    public final Fragment getFragment() {
        return this.fragment;
    }
}
