package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

/**
 * The application has come to the foreground.
 */
public final class ApplicationMaximizedEvent implements IEvent {
}
