package com.meltatec.client.android.sdk.common.technicalServices.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

import unnamed.EventBusCore;
import unnamed.ObjectChecks;

/**
 * Singleton facade with no state of its own; every call forwards to the shared static service.
 */
public final class EventBusWrapper {

    public static final EventBusWrapper INSTANCE = new EventBusWrapper();

    /**
     * Static, so all callers publish to and subscribe on one bus, created when the class loads.
     */
    private static EventBusService eventBusService = new EventBusService(new EventBusCore());

    private EventBusWrapper() {}

    public final void publish(IEvent event) {
        ObjectChecks.checkNotNullParameter(event, "event");
        eventBusService.publish(event);
    }

    public final void subscribe(Object subscriber) {
        ObjectChecks.checkNotNullParameter(subscriber, "subscriber");
        eventBusService.subscribe(subscriber);
    }

    public final void unsubscribe(Object subscriber) {
        ObjectChecks.checkNotNullParameter(subscriber, "subscriber");
        eventBusService.unsubscribe(subscriber);
    }

}
