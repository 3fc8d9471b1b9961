/*
 * Takes performance entries, clears the log entries of one level and accepts a maximum size.
 */
package com.meltatec.client.android.sdk.common.logging;

import com.meltatec.client.android.sdk.common.core.performance.PerfCounterEntry;

public interface ILogClient {
    void clearLogEntriesByLevel(ELogLevel logLevel);

    void onPerfCounterEntry(PerfCounterEntry perfCounterEntry);

    void setMaxSize(int maxSize);
}
