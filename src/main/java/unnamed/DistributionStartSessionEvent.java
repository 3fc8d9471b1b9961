/*
 * Log event identified by the fixed type name distributionStartSession.
 */
package unnamed;

public class DistributionStartSessionEvent extends LogEvent {
    @Override
    public String getType() {
        return "distributionStartSession";
    }
}
