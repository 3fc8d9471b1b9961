package unnamed;

/**
 * The data of a stored DSB report (JSON).
 */
public class ReportData {
}
