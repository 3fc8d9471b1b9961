/*
 * Handles an ApplicationMinimizedEvent by pausing the library through StateService, but only when
 * the state is STARTED, so a library in any other state is left untouched. The maximizing handler
 * resumes only from PAUSED, so a resume follows only a pause made here or elsewhere. Errors thrown
 * by pause are logged rather than rethrown.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.core.lifecycle.State;
import com.meltatec.client.android.sdk.core.lifecycle.StateService;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Checks;
import org.greenrobot.eventbus.Subscribe;

/**
 * An event handler which will try to pause the library.
 */
public final class ApplicationMinimizedEventHandler implements IEventHandler<ApplicationMinimizedEvent> {

    private final StateService stateService;

    public ApplicationMinimizedEventHandler(StateService stateService){
        Checks.checkNotNullParameter(stateService, "stateService");

        this.stateService = stateService;
    }

    /**
     * ThreadMode.MAIN puts this handler on the Android main thread, the same as the maximizing
     * handler, so the two never run at the same time.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handle(ApplicationMinimizedEvent event) {
        Checks.checkNotNullParameter(event, "event");

        Log.Companion.getLogger().info("Application minimized.");

        // Pause library only if it's started
        if(this.stateService.getState() != State.STARTED){
            Log.Companion.getLogger().debug("Will not pause the library since its not started. State is " + this.stateService.getState());
            return;
        }

        Log.Companion.getLogger().info("Pausing library.");

        try{
            this.stateService.pause();
        } catch (Exception exc) {
            Log.Companion.getLogger().error("Failed pausing the SDK.", exc);
        }
    }
}
