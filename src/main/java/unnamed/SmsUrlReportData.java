package unnamed;

/**
 * The data of an UNKNOWN_SMS_URL report (JSON).
 */
public class SmsUrlReportData extends ReportData {
}
