package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

/**
 * The application has gone to the background.
 */
public final class ApplicationMinimizedEvent implements IEvent {
}
