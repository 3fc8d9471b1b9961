/*
 * Adapts a greenrobot EventBus to IEventBusService. Publish posts the event to the bus, while
 * subscribe and unsubscribe register or unregister a subscriber only after checking its current
 * registration.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

import org.greenrobot.eventbus.EventBus;
import unnamed.Checks;

public final class EventBusService implements IEventBusService {

    private final EventBus eventBus;

    public EventBusService(EventBus eventBus) {
        Checks.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
    }

    @Override
    public void publish(IEvent event) {
        Checks.checkNotNullParameter(event, "event");
        eventBus.post(event);
    }

    @Override
    public void subscribe(Object subscriber) {
        Checks.checkNotNullParameter(subscriber, "subscriber");
        // EventBus throws when an already registered subscriber is registered again, so this check
        // makes repeated subscribe calls harmless.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    @Override
    public void unsubscribe(Object subscriber) {
        Checks.checkNotNullParameter(subscriber, "subscriber");

        // Unsubscribing an unknown subscriber returns quietly.
        if (!eventBus.isRegistered(subscriber)) {
            return;
        }

        eventBus.unregister(subscriber);
    }

}
