package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.wrappers.JsonFactory;

import unnamed.tb1;
import unnamed.z02;

/**
 * configurationRepository depends on this, so it must be assigned first. Each call builds a new
 * JsonFactory.
 */
final class JsonFactoryProvider extends z02<JsonFactory> implements tb1<JsonFactory> {
    public static final JsonFactoryProvider INSTANCE = new JsonFactoryProvider();

    JsonFactoryProvider() {
        super(0);
    }

    @Override
    public final JsonFactory invoke() {
        return new JsonFactory();
    }
}
