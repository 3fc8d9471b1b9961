package com.meltatec.client.android.sdk.common.technicalServices.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

import unnamed.EventBusCore;
import unnamed.ObjectChecks;

/**
 * Wraps an injected bus so repeated subscribe or unsubscribe calls need no state tracking by
 * callers.
 */
public final class EventBusService implements IEventBusService {

    private final EventBusCore eventBus;

    public EventBusService(EventBusCore eventBus) {
        ObjectChecks.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
    }

    @Override
    public void publish(IEvent event) {
        ObjectChecks.checkNotNullParameter(event, "event");
        eventBus.post(event);
    }

    @Override
    public void subscribe(Object subscriber) {
        ObjectChecks.checkNotNullParameter(subscriber, "subscriber");
        // Registers only when not yet registered, so repeated subscribe calls register once.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    @Override
    public void unsubscribe(Object subscriber) {
        ObjectChecks.checkNotNullParameter(subscriber, "subscriber");

        // Unsubscribing a subscriber that is not registered returns quietly.
        if (!eventBus.isRegistered(subscriber)) {
            return;
        }

        eventBus.unregister(subscriber);
    }

}
