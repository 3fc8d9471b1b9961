/*
 * Abstract base that gives clearing by level, perf-counter entries and the size limit do-nothing
 * defaults. Only null arguments are rejected, so a subclass overrides just what it needs.
 */
package com.meltatec.client.android.sdk.common.logging;

import com.meltatec.client.android.sdk.common.core.performance.PerfCounterEntry;

import unnamed.Checks;

public abstract class LogClient implements ILogClient {

    @Override
    public void clearLogEntriesByLevel(ELogLevel logLevel) {
        Checks.checkNotNullParameter(logLevel, "logLevel");
    }

    @Override
    public void onPerfCounterEntry(PerfCounterEntry perfCounterEntry) {
        Checks.checkNotNullParameter(perfCounterEntry, "perfCounterEntry");
    }

    @Override
    public void setMaxSize(int maxSize) {}

}
