package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.collection.CollectorRepository;

import unnamed.tb1;
import unnamed.z02;

/**
 * This has no dependencies, so it is a static singleton. PermissionService reads applicationCache,
 * not this repository. Each invoke builds a new CollectorRepository.
 */
final class CollectorRepositoryProvider extends z02<CollectorRepository> implements tb1<CollectorRepository> {
    public static final CollectorRepositoryProvider INSTANCE = new CollectorRepositoryProvider();

    CollectorRepositoryProvider() {
        super(0);
    }

    @Override
    public final CollectorRepository invoke() {
        return new CollectorRepository();
    }
}
