package com.meltatec.client.android.sdk.di;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This reads no injector state. Every invoke returns a new EventBus.
 */
final class EventBusProvider extends Lambda<EventBus> implements Function0<EventBus> {
    public static final EventBusProvider INSTANCE = new EventBusProvider();

    EventBusProvider() {
        super(0);
    }

    @Override
    public final EventBus invoke() {
        return new EventBus();
    }
}
