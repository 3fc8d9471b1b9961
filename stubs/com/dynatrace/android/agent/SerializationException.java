// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a value cannot be serialized.
package com.dynatrace.android.agent;

public class SerializationException extends Exception {
    public SerializationException(String message) {
        super(message);
    }
}
