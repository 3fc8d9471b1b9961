package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.collection.collectors.application.InstalledApplicationsRepository;

import unnamed.tb1;
import unnamed.z02;

/**
 * This takes nothing from the injector, so a static INSTANCE is shared by all injectors. Each
 * invoke creates a new InstalledApplicationsRepository.
 */
final class InstalledApplicationsRepositoryProvider extends z02<InstalledApplicationsRepository> implements tb1<InstalledApplicationsRepository> {
    public static final InstalledApplicationsRepositoryProvider INSTANCE = new InstalledApplicationsRepositoryProvider();

    InstalledApplicationsRepositoryProvider() {
        super(0);
    }

    @Override
    public final InstalledApplicationsRepository invoke() {
        return new InstalledApplicationsRepository();
    }
}
