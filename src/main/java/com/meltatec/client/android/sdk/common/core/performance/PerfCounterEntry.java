/*
 * An immutable pair of a measurement name and its duration in milliseconds, both set once in the
 * constructor; this is the value that ILogClient.onPerfCounterEntry receives.
 */
package com.meltatec.client.android.sdk.common.core.performance;

/**
 * One performance measurement handed to a log client.
 */
public final class PerfCounterEntry {
    private final String name;
    private final long durationMillis;

    public PerfCounterEntry(String name, long durationMillis) {
        this.name = name;
        this.durationMillis = durationMillis;
    }

    public final String getName() {
        return this.name;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }
}
