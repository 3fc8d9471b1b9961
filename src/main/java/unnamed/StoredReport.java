package unnamed;

/**
 * A report kept in the DSB report table until it is sent, with its type.
 */
public class StoredReport extends CacheRecord {
    private ReportType reportType;

    public ReportType getReportType() {
        return reportType;
    }

    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
    }
}
