// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: a crash event of a session; subclasses write its report.
package com.dynatrace.android.agent;

public abstract class BaseCrashEvent {
    private final String name;
    private final int kind;
    private final EventType eventType;
    private final String language;
    private final long startTime;
    protected final ErrorInfo session;
    protected final String reason;
    protected final String stacktrace;
    protected final String crashType;
    protected final int parentId;
    protected boolean resume;

    protected BaseCrashEvent(String name, int kind, EventType eventType, String reason, String stacktrace,
                             String language, long startTime, ErrorInfo session, int parentId, String crashType,
                             boolean resume) {
        this.name = name;
        this.kind = kind;
        this.eventType = eventType;
        this.reason = reason;
        this.stacktrace = stacktrace;
        this.language = language;
        this.startTime = startTime;
        this.session = session;
        this.parentId = parentId;
        this.crashType = crashType;
        this.resume = resume;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Appends the separator and the value, if there is one. */
    protected void appendField(StringBuilder target, String separator, String value) {
        if (value != null) {
            target.append(separator).append(value);
        }
    }

    public abstract StringBuilder buildReport();
}
