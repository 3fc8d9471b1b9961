/*
 * Guards lifecycle changes with synchronized methods. Each method checks the current state before
 * acting and throws InvalidOperationException if the state is wrong. pause, resume and stop act on
 * the collectors before recording the new state, while start records STARTING first. setState logs
 * every change and publishes it on the event bus.
 */
package com.meltatec.client.android.sdk.core.lifecycle;

import com.meltatec.client.android.sdk.common.collection.CollectorService;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.events.StateChangedEvent;
import unnamed.Checks;

/**
 * The SDK's run state. Starting runs the on-demand collectors once and starts the continuous ones;
 * pausing stops the continuous ones until resume. Each change is published as StateChangedEvent.
 */
public final class StateService {
    private final CollectorService collectorService;
    private final EventBusService eventBusService;
    /**
     * The field is volatile so that getState, which is not synchronized, sees the latest value
     * written under the lock.
     */
    private volatile State state = State.STOPPED;

    public StateService(CollectorService collectorService, EventBusService eventBusService) {
        Checks.checkNotNullParameter(collectorService, "collectorService");
        Checks.checkNotNullParameter(eventBusService, "eventBusService");
        this.collectorService = collectorService;
        this.eventBusService = eventBusService;
    }

    public final State getState() {
        return this.state;
    }

    /**
     * This publishes on every call, even when the state is unchanged. For example, stop on an
     * already stopped service publishes STOPPED again.
     */
    private void setState(State state) {
        this.state = state;
        Log.Companion.getLogger().debug("State changed to " + state);
        this.eventBusService.publish(new StateChangedEvent(state));
    }

    public final synchronized void start() {
        if (this.state != State.STOPPED) {
            throw new InvalidOperationException("Cannot start while the state is " + this.state);
        }
        // STARTING is published before any collector runs, so listeners see it even if starting
        // then fails.
        setState(State.STARTING);
        try {
            this.collectorService.runOnDemandCollectors();
            this.collectorService.startCollectors();
        } catch (RuntimeException e) {
            setState(State.FAULTED);
            throw e;
        }
        setState(State.STARTED);
    }

    public final synchronized void pause() {
        if (this.state != State.STARTED) {
            throw new InvalidOperationException("Cannot pause while the state is " + this.state);
        }
        this.collectorService.stopCollectors();
        setState(State.PAUSED);
    }

    public final synchronized void resume() {
        if (this.state != State.PAUSED) {
            throw new InvalidOperationException("Cannot resume while the state is " + this.state);
        }
        this.collectorService.startCollectors();
        setState(State.STARTED);
    }

    /**
     * Unlike the other transitions, stop has no state guard. It works from any state, including
     * FAULTED, and always publishes STOPPED.
     */
    public final synchronized void stop() {
        this.collectorService.stopCollectors();
        setState(State.STOPPED);
    }
}
