/*
 * Returns a fresh ApplicationCache on each invoke. SdkInjector wraps the shared stateless INSTANCE
 * in a Lazy, so each injector builds only one cache.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.core.ApplicationCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplicationCacheProvider extends Lambda<ApplicationCache> implements Function0<ApplicationCache> {
    public static final ApplicationCacheProvider INSTANCE = new ApplicationCacheProvider();

    ApplicationCacheProvider() {
        super(0);
    }

    @Override
    public final ApplicationCache invoke() {
        return new ApplicationCache();
    }
}
