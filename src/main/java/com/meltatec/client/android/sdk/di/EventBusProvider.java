package com.meltatec.client.android.sdk.di;

import unnamed.hu0;
import unnamed.tb1;
import unnamed.z02;

/**
 * This reads no injector state. Every invoke returns a new hu0.
 */
final class EventBusProvider extends z02<hu0> implements tb1<hu0> {
    public static final EventBusProvider INSTANCE = new EventBusProvider();

    EventBusProvider() {
        super(0);
    }

    @Override
    public final hu0 invoke() {
        return new hu0();
    }
}
