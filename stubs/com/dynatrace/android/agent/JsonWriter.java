// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a writer of its beacon payloads.
package com.dynatrace.android.agent;

public interface JsonWriter {
    /** Writes the payload into target in the given format version and returns the text. */
    String write(StringBuilder target, int version) throws NotFoundException, SerializationException;
}
