/*
 * Creates a new DataQueueFactory on each invoke. It is wrapped in a Lazy at SdkInjector field
 * declaration and read only when DataQueueService is built.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.collection.DataQueueFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DataQueueFactoryProvider extends Lambda<DataQueueFactory> implements Function0<DataQueueFactory> {
    public static final DataQueueFactoryProvider INSTANCE = new DataQueueFactoryProvider();

    DataQueueFactoryProvider() {
        super(0);
    }

    @Override
    public final DataQueueFactory invoke() {
        return new DataQueueFactory();
    }
}
