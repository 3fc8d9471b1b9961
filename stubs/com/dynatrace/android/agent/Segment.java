// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a timed segment of a session.
package com.dynatrace.android.agent;

public final class Segment {
    private final String name;
    private final ErrorInfo errorInfo;
    private final int parentId;
    private final long originId;
    private final EventType eventType;
    private final SessionOptions start;
    private final SessionOptions end;
    private final boolean complete;

    private Segment(Builder builder) {
        name = builder.name;
        errorInfo = builder.errorInfo;
        parentId = builder.parentId;
        originId = builder.originId;
        eventType = builder.eventType;
        start = builder.start;
        end = builder.end;
        complete = builder.complete;
    }

    public static final class Builder {
        private String name;
        private ErrorInfo errorInfo;
        private int parentId;
        private long originId;
        private EventType eventType;
        private SessionOptions start;
        private SessionOptions end;
        private boolean complete;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setErrorInfo(ErrorInfo errorInfo) {
            this.errorInfo = errorInfo;
            return this;
        }

        public Builder setParentId(int parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder setOriginId(long originId) {
            this.originId = originId;
            return this;
        }

        public Builder setEventType(EventType eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setStart(SessionOptions start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(SessionOptions end) {
            this.end = end;
            return this;
        }

        public Builder setComplete(boolean complete) {
            this.complete = complete;
            return this;
        }

        public Segment build() {
            return new Segment(this);
        }
    }
}
