package com.meltatec.client.android.sdk.common.events;

/**
 * Marks what is published on the SDK's event buses.
 */
public interface IEvent {
}
