// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a point in a session: a timestamp and its info.
package com.dynatrace.android.agent;

public final class SessionOptions {
    private final long timestamp;
    private final String info;

    public SessionOptions(long timestamp, String info) {
        this.timestamp = timestamp;
        this.info = info;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getInfo() {
        return info;
    }
}
