/*
 * For each FragmentChangedEvent, which EventBus delivers on the main thread, passes the event's
 * fragment to ElementsService.processFragment so its elements can be collected.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.collection.collectors.elements.ElementsService;
import com.meltatec.client.android.sdk.common.logging.Log;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Checks;
import org.greenrobot.eventbus.Subscribe;

/**
 * An event handler which will collect possible fragment elements.
 */
public final class FragmentChangedEventHandler implements IEventHandler<FragmentChangedEvent> {

    private final ElementsService elementsService;

    public FragmentChangedEventHandler(ElementsService elementsService) {
        Checks.checkNotNullParameter(elementsService, "elementsService");

        this.elementsService = elementsService;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handle(FragmentChangedEvent event) {
        Checks.checkNotNullParameter(event, "event");

        Log.Companion.getLogger().debug("Fragment has changed");

        // Catching Throwable rather than Exception also traps Errors, so any failure inside
        // fragment processing ends as a log entry and never leaves this handler.
        try {
            // Start collecting elements
            this.elementsService.processFragment(event.getFragment());
        } catch (Throwable e) {
            Log.Companion.getLogger().error("An error occurred while processing fragment elements.", e);
        }
    }
}
