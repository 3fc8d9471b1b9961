/*
 * Interface with two boolean switches, one for analytics and one for crash reporting.
 */
package unnamed;

public interface BooleanFlags {
    boolean isAnalyticsEnabled();

    boolean isCrashReportingEnabled();
}
