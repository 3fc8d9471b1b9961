package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.collection.DataQueueRepository;

import unnamed.tb1;
import unnamed.z02;

/**
 * Like DataQueueFactoryProvider, this feeds a field initializer and so reads no injector state.
 * Each call returns a new repository.
 */
final class DataQueueRepositoryProvider extends z02<DataQueueRepository> implements tb1<DataQueueRepository> {
    public static final DataQueueRepositoryProvider INSTANCE = new DataQueueRepositoryProvider();

    DataQueueRepositoryProvider() {
        super(0);
    }

    @Override
    public final DataQueueRepository invoke() {
        return new DataQueueRepository();
    }
}
