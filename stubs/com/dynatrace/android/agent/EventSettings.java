// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: which event types are enabled.
package com.dynatrace.android.agent;

import java.util.EnumSet;
import java.util.Set;

public final class EventSettings {
    private final Set<EventType> enabled;

    public EventSettings(Set<EventType> enabled) {
        this.enabled = EnumSet.copyOf(enabled);
    }

    public boolean isEnabled(EventType type) {
        return enabled.contains(type);
    }
}
