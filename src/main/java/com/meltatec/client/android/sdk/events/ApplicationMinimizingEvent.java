package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

/**
 * The application is going to the background.
 */
public final class ApplicationMinimizingEvent implements IEvent {
}
