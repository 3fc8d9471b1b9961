/*
 * Copies an ErrorInfo's id, name, timestamp, message and metadata into a new ErrorSummary, adding
 * whether its settings enable the CRASH event type.
 */
package unnamed;

import com.dynatrace.android.agent.ErrorInfo;
import com.dynatrace.android.agent.ErrorSummary;
import com.dynatrace.android.agent.EventType;

public final class ClientConfigFactory {
    public static ErrorSummary create(ErrorInfo errorInfo) {
        return new ErrorSummary(errorInfo.id, errorInfo.name, errorInfo.timestamp, errorInfo.getMessage(), errorInfo.getSettings().isEnabled(EventType.CRASH), errorInfo.getMetadata());
    }
}
