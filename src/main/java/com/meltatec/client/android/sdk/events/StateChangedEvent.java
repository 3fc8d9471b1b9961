package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;
import com.meltatec.client.android.sdk.core.lifecycle.State;

import unnamed.Checks;

/**
 * An event which is sent when the SDK's state has changed. This event is a way to track the SDK's core module state.
 */
public final class StateChangedEvent implements IEvent {
    private final State state; // The current state

    /**
     * Records one State value at construction; getState returns that value even if the service's
     * state has changed since.
     */
    public StateChangedEvent(State state) {
        Checks.checkNotNullParameter(state, "state");

        this.state = state;
    }


    /**
     * Gets the current state.
     */
    public final State getState() {
        return this.state;
    }
}
