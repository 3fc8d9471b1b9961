/*
 * Static entry point that sends publish, subscribe and unsubscribe to one shared EventBusService,
 * which wraps its own EventBus.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

import org.greenrobot.eventbus.EventBus;
import unnamed.Checks;

public final class EventBusWrapper {

    public static final EventBusWrapper INSTANCE = new EventBusWrapper();

    /**
     * A new EventBus rather than EventBus.getDefault(), so events posted on the default bus never
     * reach these subscribers.
     */
    private static EventBusService eventBusService = new EventBusService(new EventBus());

    private EventBusWrapper() {}

    public final void publish(IEvent event) {
        Checks.checkNotNullParameter(event, "event");
        eventBusService.publish(event);
    }

    public final void subscribe(Object subscriber) {
        Checks.checkNotNullParameter(subscriber, "subscriber");
        eventBusService.subscribe(subscriber);
    }

    public final void unsubscribe(Object subscriber) {
        Checks.checkNotNullParameter(subscriber, "subscriber");
        eventBusService.unsubscribe(subscriber);
    }

}
