/*
 * Builds a new CollectorRepository on every invoke. SdkInjector's Lazy runs it once, and
 * CollectorServiceProvider later receives that same repository.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.collection.CollectorRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CollectorRepositoryProvider extends Lambda<CollectorRepository> implements Function0<CollectorRepository> {
    public static final CollectorRepositoryProvider INSTANCE = new CollectorRepositoryProvider();

    CollectorRepositoryProvider() {
        super(0);
    }

    @Override
    public final CollectorRepository invoke() {
        return new CollectorRepository();
    }
}
