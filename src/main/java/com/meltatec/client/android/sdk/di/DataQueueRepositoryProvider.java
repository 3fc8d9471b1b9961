/*
 * Returns a fresh DataQueueRepository on every invoke. SdkInjector resolves it only while building
 * DataQueueService, since no provide method exposes the repository directly.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.collection.DataQueueRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DataQueueRepositoryProvider extends Lambda<DataQueueRepository> implements Function0<DataQueueRepository> {
    public static final DataQueueRepositoryProvider INSTANCE = new DataQueueRepositoryProvider();

    DataQueueRepositoryProvider() {
        super(0);
    }

    @Override
    public final DataQueueRepository invoke() {
        return new DataQueueRepository();
    }
}
