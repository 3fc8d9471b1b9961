package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.core.ApplicationCache;

import unnamed.tb1;
import unnamed.z02;

/**
 * This reads no injector state, so a single static INSTANCE is shared. Each call constructs a
 * fresh ApplicationCache.
 */
final class ApplicationCacheProvider extends z02<ApplicationCache> implements tb1<ApplicationCache> {
    public static final ApplicationCacheProvider INSTANCE = new ApplicationCacheProvider();

    ApplicationCacheProvider() {
        super(0);
    }

    @Override
    public final ApplicationCache invoke() {
        return new ApplicationCache();
    }
}
