package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.collection.collectors.elements.ReactNativeWorkaroundService;

import unnamed.tb1;
import unnamed.z02;

/**
 * This reads no injector state, so it is exposed as a static INSTANCE rather than an inner class.
 * Each call returns a new ReactNativeWorkaroundService.
 */
final class ReactNativeWorkaroundServiceProvider extends z02<ReactNativeWorkaroundService> implements tb1<ReactNativeWorkaroundService> {
    public static final ReactNativeWorkaroundServiceProvider INSTANCE = new ReactNativeWorkaroundServiceProvider();

    ReactNativeWorkaroundServiceProvider() {
        super(0);
    }

    @Override
    public final ReactNativeWorkaroundService invoke() {
        return new ReactNativeWorkaroundService();
    }
}
