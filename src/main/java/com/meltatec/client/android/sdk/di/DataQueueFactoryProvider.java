package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.collection.DataQueueFactory;

import unnamed.tb1;
import unnamed.z02;

/**
 * This is used from a field initializer in SdkInjector, so it must need no injector state. Each
 * invoke creates a new factory.
 */
final class DataQueueFactoryProvider extends z02<DataQueueFactory> implements tb1<DataQueueFactory> {
    public static final DataQueueFactoryProvider INSTANCE = new DataQueueFactoryProvider();

    DataQueueFactoryProvider() {
        super(0);
    }

    @Override
    public final DataQueueFactory invoke() {
        return new DataQueueFactory();
    }
}
