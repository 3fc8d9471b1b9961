// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a serializer over a JsonWriter.
package com.dynatrace.android.agent;

public abstract class BaseSerializer {
    private final JsonWriter writer;

    protected BaseSerializer(JsonWriter writer) {
        this.writer = writer;
    }

    protected JsonWriter getWriter() {
        return writer;
    }

    public abstract String serialize() throws NotFoundException, SerializationException;
}
