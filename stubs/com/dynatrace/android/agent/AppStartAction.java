// Stand-in for a part of the Dynatrace Android agent (not served on Maven Central) that the agent classes left in
// the tree (unnamed: AppStartSegmentFactory, ClientConfigFactory, CompositeEventHandler, CrashReport,
// SimpleNameFormatter, TextSerializer) use: the app-start action it captures.
package com.dynatrace.android.agent;

public final class AppStartAction {
    private final String target;
    private final Origin origin;
    private final SessionOptions start;
    private final SessionOptions end;

    public AppStartAction(String target, Origin origin, SessionOptions start, SessionOptions end) {
        this.target = target;
        this.origin = origin;
        this.start = start;
        this.end = end;
    }

    public String getTarget() {
        return target;
    }

    public Origin getOrigin() {
        return origin;
    }

    public SessionOptions getStart() {
        return start;
    }

    public SessionOptions getEnd() {
        return end;
    }

    /** The action the app start came from. */
    public static final class Origin {
        private final long id;

        public Origin(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
