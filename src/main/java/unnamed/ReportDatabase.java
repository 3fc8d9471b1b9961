/*
 * Cache store of reports that maps each StoredReport to a reportType key, declares five columns
 * and rebuilds records from cursor rows. The JSON in the data column is deserialized into the
 * class chosen by the stored report type: SmsUrlReportData for UNKNOWN_SMS_URL, and ReportData
 * otherwise.
 */
package unnamed;

import com.google.gson.Gson;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

public class ReportDatabase extends SqlCacheStore {
	public ReportDatabase(Context context) {
		super(context, "reports");
	}

    private Class classForType(ReportType type) {
		switch (type) {
			case UNKNOWN_SMS_URL:
				return SmsUrlReportData.class;
			default:
				return ReportData.class;
		}
	}

	@Override
	public Pair<String, String> toKeyValue(CacheRecord record) {
		StoredReport report = (StoredReport) record;
		return new Pair<>("reportType", report.getReportType().toString());
	}

	@Override
	public String[] getColumns() {
		return new String[]{"uniqueId", "execution_id", "dateTime", "data", "reportType"};
	}

	@Override
	public CacheRecord readRecord(Cursor res) {
		StoredReport storedReport = new StoredReport();
		String reportType = res.getString(res.getColumnIndex("reportType"));
		// valueOf throws IllegalArgumentException for a stored name that is not a ReportType
		// constant.
		storedReport.setReportType(new Gson().fromJson(reportType, ReportType.valueOf(reportType).getClass()));
		String data = res.getString(res.getColumnIndex("data"));
		storedReport.setData((ReportData) new Gson().fromJson(data, getReportClass(reportType)));
		storedReport.setExecutionId(res.getString(res.getColumnIndex("execution_id")));
		storedReport.setDateTime(res.getString(res.getColumnIndex("dateTime")));
		storedReport.setUniqueId(res.getString(res.getColumnIndex("uniqueId")));
		return storedReport;
	}

	public Class getReportClass(String reportType) {
		// A null or empty type yields a null class rather than an exception.
		if (reportType == null || reportType.isEmpty()) return null;
		return classForType(ReportType.valueOf(reportType));
	}
}
