// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: the kinds of events it reports.
package com.dynatrace.android.agent;

public enum EventType {
    APP_START,
    CRASH
}
