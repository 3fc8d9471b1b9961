package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.logging.Log;

import unnamed.tb1;
import unnamed.z02;

/**
 * Unlike the other providers, this one does not construct anything. It returns whatever
 * Log.Companion.getLogger() yields.
 */
final class LogProvider extends z02<Log> implements tb1<Log> {
    public static final LogProvider INSTANCE = new LogProvider();

    LogProvider() {
        super(0);
    }

    @Override
    public final Log invoke() {
        return Log.Companion.getLogger();
    }
}
