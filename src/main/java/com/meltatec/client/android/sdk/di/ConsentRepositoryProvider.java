package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.core.consent.ConsentRepository;

import unnamed.tb1;
import unnamed.z02;

/**
 * This is a static singleton provider because it needs nothing from SdkInjector. Each call returns
 * a new ConsentRepository.
 */
final class ConsentRepositoryProvider extends z02<ConsentRepository> implements tb1<ConsentRepository> {
    public static final ConsentRepositoryProvider INSTANCE = new ConsentRepositoryProvider();

    ConsentRepositoryProvider() {
        super(0);
    }

    @Override
    public final ConsentRepository invoke() {
        return new ConsentRepository();
    }
}
