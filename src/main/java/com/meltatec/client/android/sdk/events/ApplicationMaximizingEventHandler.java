/*
 * Handles an ApplicationMaximizingEvent delivered by the greenrobot EventBus by resuming the
 * library through the shared StateService, but only when the service reports PAUSED. In any other
 * state it logs the current state and returns without acting. A failure thrown by resume is logged
 * and does not leave the handler.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.core.lifecycle.State;
import com.meltatec.client.android.sdk.core.lifecycle.StateService;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Checks;
import org.greenrobot.eventbus.Subscribe;

/**
 * An event handler which will try to resume the library.
 */
public final class ApplicationMaximizingEventHandler implements IEventHandler<ApplicationMaximizingEvent> {

    private final StateService stateService;

    public ApplicationMaximizingEventHandler(StateService stateService){
        Checks.checkNotNullParameter(stateService, "stateService");

        this.stateService = stateService;
    }

    /**
     * With ThreadMode.MAIN, EventBus calls this method on the Android main thread, so the state
     * check and resume both run there.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handle(ApplicationMaximizingEvent event) {
        Checks.checkNotNullParameter(event, "event");

        Log.Companion.getLogger().info("Application is maximizing.");

        // Resume library only if it's paused
        if(this.stateService.getState() != State.PAUSED){
            Log.Companion.getLogger().debug("Will not resume the library since its not paused. State is " + this.stateService.getState());
            return;
        }

        Log.Companion.getLogger().info("Resuming library.");

        try{
            this.stateService.resume();
        } catch (Exception exc) {
            Log.Companion.getLogger().error("Failed resuming the SDK.", exc);
        }
    }
}
