// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a handler of the events it captures.
package com.dynatrace.android.agent;

public abstract class EventHandler {
    public abstract void start();

    public abstract void onEvent(Event event);

    public abstract void onResult(EventArgs eventArgs);
}
