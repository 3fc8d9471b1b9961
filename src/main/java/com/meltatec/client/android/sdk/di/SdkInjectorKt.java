package com.meltatec.client.android.sdk.di;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the one SdkInjector of the process, made on first use.
 */
public final class SdkInjectorKt {
    private static final Lazy<SdkInjector> sdkInjector = LazyKt.lazy(SdkInjector::new);

    private SdkInjectorKt() {
    }

    public static final SdkInjector getSdkInjector() {
        return sdkInjector.getValue();
    }
}
