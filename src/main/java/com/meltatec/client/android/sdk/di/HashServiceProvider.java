/*
 * Constructs a new HashService on each invoke. SdkInjector wraps the shared stateless INSTANCE in
 * a Lazy, so each injector builds the service once.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.core.hash.HashService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HashServiceProvider extends Lambda<HashService> implements Function0<HashService> {
    public static final HashServiceProvider INSTANCE = new HashServiceProvider();

    HashServiceProvider() {
        super(0);
    }

    @Override
    public final HashService invoke() {
        return new HashService();
    }
}
