/*
 * Creates a new ActivityCache on every invoke. It holds no state, so one shared INSTANCE serves as
 * the no-argument initializer that SdkInjector hands to LazyKt.lazy.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.core.ActivityCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityCacheProvider extends Lambda<ActivityCache> implements Function0<ActivityCache> {
    public static final ActivityCacheProvider INSTANCE = new ActivityCacheProvider();

    ActivityCacheProvider() {
        super(0);
    }

    @Override
    public final ActivityCache invoke() {
        return new ActivityCache();
    }
}
