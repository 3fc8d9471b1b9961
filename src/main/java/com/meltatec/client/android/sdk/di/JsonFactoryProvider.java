/*
 * Builds a new JsonFactory on each invoke. SdkInjector resolves it only as the dependency that
 * ConfigurationRepositoryProvider passes to ConfigurationRepository.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.wrappers.JsonFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class JsonFactoryProvider extends Lambda<JsonFactory> implements Function0<JsonFactory> {
    public static final JsonFactoryProvider INSTANCE = new JsonFactoryProvider();

    JsonFactoryProvider() {
        super(0);
    }

    @Override
    public final JsonFactory invoke() {
        return new JsonFactory();
    }
}
