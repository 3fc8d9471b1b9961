package unnamed;

/**
 * The kinds of DSB report; an unknown URL seen in an SMS has its own data class.
 */
public enum ReportType {
    UNKNOWN_SMS_URL
}
