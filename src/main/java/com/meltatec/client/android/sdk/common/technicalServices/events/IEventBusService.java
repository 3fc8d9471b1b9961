/*
 * Contract for publishing events and for adding or removing subscribers; EventBusService
 * implements it over EventBus.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

public interface IEventBusService {

    void publish(IEvent event);

    void subscribe(Object subscriber);

    void unsubscribe(Object subscriber);

}
