// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: the summary of a session error it sends.
package com.dynatrace.android.agent;

import java.util.Map;

public final class ErrorSummary {
    private final long id;
    private final String name;
    private final long timestamp;
    private final String message;
    private final boolean crashesEnabled;
    private final Map<String, String> metadata;

    public ErrorSummary(long id, String name, long timestamp, String message, boolean crashesEnabled,
                        Map<String, String> metadata) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.message = message;
        this.crashesEnabled = crashesEnabled;
        this.metadata = metadata;
    }
}
