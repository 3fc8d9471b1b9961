// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a formatter of resource (class) names.
package com.dynatrace.android.agent;

public interface ResourceStore {
    String toSimpleName(String className);
}
