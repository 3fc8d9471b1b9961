package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reports wait in the DSB report table, read back with their type's data class. */
@RunWith(RobolectricTestRunner.class)
public class ReportDatabaseTest {
    private StoredReport report(String id) {
        StoredReport report = new StoredReport();
        report.setUniqueId(id);
        report.setExecutionId("run-1");
        report.setDateTime("2026-12-17T13:00:00.000+0000");
        report.setReportType(ReportType.UNKNOWN_SMS_URL);
        report.setData(new SmsUrlReportData());
        return report;
    }

    @Test
    public void reportsAreStoredReadAndDeleted() {
        ReportDatabase reports = new ReportDatabase(RuntimeEnvironment.getApplication());
        assertTrue(reports.insertRecord(report("a")));
        assertTrue(reports.insertRecord(report("b")));
        assertFalse(reports.insertRecord(report("a")));
        List<CacheRecord> stored = reports.getRecords(10);
        assertEquals(2, stored.size());
        StoredReport first = (StoredReport) stored.get(0);
        assertEquals(ReportType.UNKNOWN_SMS_URL, first.getReportType());
        assertEquals(SmsUrlReportData.class, first.getData().getClass());
        assertEquals(1, reports.getRecords(1).size());
        assertTrue(reports.deleteRecord(first));
        assertEquals(1, reports.getRecords(10).size());
        assertTrue(reports.deleteAll());
        assertEquals(0, reports.getRecords(10).size());
    }
}
