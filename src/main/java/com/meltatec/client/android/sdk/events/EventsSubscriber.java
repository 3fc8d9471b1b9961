package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService;

import java.util.ArrayList;

import unnamed.Checks;

/**
 * Used by components to subscribe and unsubscribe to the events bus.
 */
public final class EventsSubscriber {
    private final EventBusService eventBusService; // Service for subscribing to the events bus
    private final ArrayList<IEventHandler<?>> eventHandlers; // List of all subscribed event handlers


    public EventsSubscriber(EventBusService eventBusService) {
        Checks.checkNotNullParameter(eventBusService, "eventBusService");

        this.eventBusService = eventBusService;
        this.eventHandlers = new ArrayList<IEventHandler<?>>();
    }


    /**
     * Subscribes a new event handler to the event bus.
     */
    public final void subscribe(IEventHandler<?> eventHandler) {
        // A handler passed twice is listed twice; ArrayList.remove drops only the first copy, so
        // unsubscribeAll still sees the other.
        Checks.checkNotNullParameter(eventHandler, "eventHandler");

        // TODO: Should check if event was already subscribed
        // Add to the list by this class
        this.eventHandlers.add(eventHandler);

        // Subscribe to the event bus
        this.eventBusService.subscribe(eventHandler);
    }


    /**
     * Unsubscribes an event handler from the event bus.
     */
    public final void unsubscribe(IEventHandler<?> eventHandler) {
        // The bus unsubscribe runs before the list removal; if it throws, the handler stays listed
        // and unsubscribeAll will try it again.
        Checks.checkNotNullParameter(eventHandler, "eventHandler");

        // Unsubscribe from the event bus
        this.eventBusService.unsubscribe(eventHandler);

        // Remove from list of event handlers
        this.eventHandlers.remove(eventHandler);
    }


    /**
     * Unsubscribes all previously subscribed event handlers.
     */
    public final void unsubscribeAll() {
        // The list is cleared only after the loop, so it is not modified while being iterated. An
        // exception mid-loop leaves every handler still listed.
        for (IEventHandler<?> eventHandler : this.eventHandlers) {
            // Unregister from event bus
            Checks.checkNotNullExpressionValue(eventHandler, "eventHandler");
            this.eventBusService.unsubscribe(eventHandler);
        }

        // Clear the list of registered event handlers
        this.eventHandlers.clear();
    }
}
