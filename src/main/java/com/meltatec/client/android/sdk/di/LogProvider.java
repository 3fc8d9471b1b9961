/*
 * Returns Log.Companion.getLogger() on each invoke rather than constructing a Log. SdkInjector's
 * Lazy caches the result of the first call.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.logging.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogProvider extends Lambda<Log> implements Function0<Log> {
    public static final LogProvider INSTANCE = new LogProvider();

    LogProvider() {
        super(0);
    }

    @Override
    public final Log invoke() {
        return Log.Companion.getLogger();
    }
}
