// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: the agent's log settings.
package com.dynatrace.android.agent;

public final class LogConfig {
    public static final String LOG_PREFIX = "dtx";
    public static final boolean DEBUG = false;

    private LogConfig() {
    }
}
