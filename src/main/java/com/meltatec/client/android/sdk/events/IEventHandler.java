package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.core.exceptions.UnsupportedAPIException;

/**
 * Interface which all event handlers must implement.
 *
 * @param <T> The type of the event data.
 */
public interface IEventHandler<T> {
    /**
     * Handles the event.
     */
    void handle(T eventData) throws UnsupportedAPIException;
}
