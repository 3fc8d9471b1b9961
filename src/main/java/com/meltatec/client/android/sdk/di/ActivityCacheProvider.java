package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.core.ActivityCache;

import unnamed.tb1;
import unnamed.z02;

/**
 * This needs no injector state, so one static INSTANCE serves every injector. Each invoke creates
 * a new ActivityCache.
 */
final class ActivityCacheProvider extends z02<ActivityCache> implements tb1<ActivityCache> {
    public static final ActivityCacheProvider INSTANCE = new ActivityCacheProvider();

    ActivityCacheProvider() {
        super(0);
    }

    @Override
    public final ActivityCache invoke() {
        return new ActivityCache();
    }
}
