package unnamed;

import java.io.Serializable;

/**
 * Whether the DSB SMS protector's message monitoring is on; stored under "MessageMonitoringState".
 */
public class MonitoringState implements Serializable {
    private final boolean monitoring;

    public MonitoringState(boolean monitoring) {
        this.monitoring = monitoring;
    }
}
