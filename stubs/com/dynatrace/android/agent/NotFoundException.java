// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a value a serializer needs is missing.
package com.dynatrace.android.agent;

public class NotFoundException extends Exception {
    public NotFoundException(String message) {
        super(message);
    }
}
