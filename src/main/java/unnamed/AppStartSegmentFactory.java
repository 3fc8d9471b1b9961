/*
 * Turns a captured app start action into a completed APP_START segment whose times are measured
 * from the error's start time. createSegment copies the action's name, origin and times into a
 * Segment builder, and uses shiftByStart to rebase each timestamp.
 */
package unnamed;

import com.dynatrace.android.agent.AppStartAction;
import com.dynatrace.android.agent.ErrorInfo;
import com.dynatrace.android.agent.EventType;
import com.dynatrace.android.agent.LogConfig;
import com.dynatrace.android.agent.Segment;
import com.dynatrace.android.agent.SessionOptions;
import com.dynatrace.android.agent.StringUtils;

public class AppStartSegmentFactory {
    private static final String TAG = LogConfig.LOG_PREFIX + "AppStartSegmentFactory";

    /**
     * A null target leaves the name null, a null origin gives origin id 0, and parentId is stored
     * unchanged.
     */
    public Segment createSegment(AppStartAction appStartAction, ErrorInfo errorInfo, int parentId) {
        if (LogConfig.DEBUG) {
            StringUtils.debug(TAG, "captured AppStart action: " + appStartAction);
        }

        // Both the start and the end are shifted by the error start time. For example, with action
        // start 1500, end 1800 and error start 1000, the segment starts at 500 and ends at 800.
        long appStart = errorInfo.getStartTime();
        Segment s = new Segment.Builder()
                .setName(appStartAction.getTarget() != null ? new SimpleNameFormatter().toSimpleName(appStartAction.getTarget()) : null)
                .setErrorInfo(errorInfo)
                .setParentId(parentId)
                .setOriginId(appStartAction.getOrigin() != null ? appStartAction.getOrigin().getId() : 0L)
                .setEventType(EventType.APP_START)
                .setStart(shiftByStart(appStart, appStartAction.getStart()))
                .setEnd(shiftByStart(appStart, appStartAction.getEnd()))
                .setComplete(true)
                .build();

        return s;
    }

    /**
     * A null start or end stays null; otherwise the info part is carried over unchanged and only
     * the timestamp is rebased.
     */
    private SessionOptions shiftByStart(long appStart, SessionOptions original) {
        if (original == null) {
            return null;
        }
        return new SessionOptions(original.getTimestamp() - appStart, original.getInfo());
    }
}
