/*
 * Builds a crash event on top of BaseCrashEvent and turns it into one line of report text. The
 * constructor passes the message, stack trace and flags to the base class, and buildReport joins
 * the session id, the encoded name, the thread id, the parent id, the start time, the encoded
 * reason and stack trace, the crash type and two 0/1 flags.
 */
package unnamed;

import com.dynatrace.android.agent.BaseCrashEvent;
import com.dynatrace.android.agent.ErrorInfo;
import com.dynatrace.android.agent.EventType;
import com.dynatrace.android.agent.StringUtils;

public class CrashReport extends BaseCrashEvent {
    /**
     * Written out as "1" or "0" near the end of the report; it starts true and can be changed
     * later through setReady.
     */
    private boolean ready;

    public CrashReport(String errorMessage, String stacktrace, String language, ErrorInfo ec, int flags, String type, boolean resume) {
        // errorMessage goes to the base class twice, once as the event name and once as the
        // reason, with the fixed value 11, EventType.CRASH and 0L.
        super(errorMessage, 11, EventType.CRASH, errorMessage, stacktrace, language, 0L, ec, flags, type, resume);
        this.resume = resume;
        this.ready = true;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Fields are appended in a fixed order with a separator literal before each, so whoever parses
     * the report depends on this exact order.
     */
    @Override // unnamed.BaseCrashEvent
    public StringBuilder buildReport() {
        StringBuilder s = new StringBuilder();
        s.append("");
        s.append(this.session.getId());
        s.append("");
        s.append(StringUtils.encode(getName()));
        s.append("");
        s.append(Thread.currentThread().getId());
        s.append("");
        s.append(0);
        s.append("");
        s.append(this.parentId);
        s.append("");
        s.append(getStartTime());
        // Reason and stack trace go through StringUtils.encode and appendField rather than a plain
        // append, unlike the numeric fields around them.
        appendField(s, "", StringUtils.encode(this.reason));
        appendField(s, "", StringUtils.encode(this.stacktrace));
        s.append("");
        s.append(this.crashType);
        s.append("");
        // For example, with ready true and resume false the report ends with the flags "1" and
        // then "0".
        s.append(this.ready ? "1" : "0");
        s.append("");
        s.append(!this.resume ? "0" : "1");
        return s;
    }
}
