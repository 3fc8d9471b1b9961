package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

/**
 * The application is coming to the foreground.
 */
public final class ApplicationMaximizingEvent implements IEvent {
}
