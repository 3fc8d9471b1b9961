/*
 * Supplies a new ReactNativeWorkaroundService on every invoke. The stateless shared INSTANCE is
 * wrapped in a Lazy by SdkInjector, so each injector keeps a single service.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.collection.collectors.elements.ReactNativeWorkaroundService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReactNativeWorkaroundServiceProvider extends Lambda<ReactNativeWorkaroundService> implements Function0<ReactNativeWorkaroundService> {
    public static final ReactNativeWorkaroundServiceProvider INSTANCE = new ReactNativeWorkaroundServiceProvider();

    ReactNativeWorkaroundServiceProvider() {
        super(0);
    }

    @Override
    public final ReactNativeWorkaroundService invoke() {
        return new ReactNativeWorkaroundService();
    }
}
