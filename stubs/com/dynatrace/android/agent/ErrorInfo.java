// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: the session an error belongs to.
package com.dynatrace.android.agent;

import java.util.Map;

public final class ErrorInfo {
    public final long id;
    public final String name;
    public final long timestamp;
    private final long startTime;
    private final String message;
    private final EventSettings settings;
    private final Map<String, String> metadata;

    public ErrorInfo(long id, String name, long timestamp, long startTime, String message, EventSettings settings,
                     Map<String, String> metadata) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.startTime = startTime;
        this.message = message;
        this.settings = settings;
        this.metadata = metadata;
    }

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getMessage() {
        return message;
    }

    public EventSettings getSettings() {
        return settings;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }
}
