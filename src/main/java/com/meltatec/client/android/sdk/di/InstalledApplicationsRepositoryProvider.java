/*
 * Creates a new InstalledApplicationsRepository on every invoke. It needs no dependencies, so one
 * shared INSTANCE works as the Lazy initializer that SdkInjector's
 * provideInstalledApplicationsRepository resolves.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.collection.collectors.application.InstalledApplicationsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstalledApplicationsRepositoryProvider extends Lambda<InstalledApplicationsRepository> implements Function0<InstalledApplicationsRepository> {
    public static final InstalledApplicationsRepositoryProvider INSTANCE = new InstalledApplicationsRepositoryProvider();

    InstalledApplicationsRepositoryProvider() {
        super(0);
    }

    @Override
    public final InstalledApplicationsRepository invoke() {
        return new InstalledApplicationsRepository();
    }
}
