/*
 * Reads the integrity report cached under "AppIntegrity" in LocalStorage and turns its verdict
 * into an incident sent through EventReporter. A MALICIOUS verdict is reported as a repackaged
 * app, and an UNKNOWN verdict as a suspicious certificate. createCheckTask wraps this evaluation
 * in a Runnable for the caller to schedule. isMalicious answers the same question synchronously,
 * and clearCache drops the report together with its date entry.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class AppIntegrityChecker {
    private List<IntegrityVerdict> results;
    private LocalStorage storage;
    private Context context;
    private EventReporter reporter;
    private Object tag = this;

    public AppIntegrityChecker(Context context) {
        this.context = context;
        storage = new LocalStorage(context);
        reporter = new EventReporter(context);
    }

    private IntegrityReport loadIntegrityResult() throws Exception {
        return (IntegrityReport) storage.get("AppIntegrity");
    }

    private void reportSuspiciousApp() {
        Logger.getInstance().log(tag, "DSB", "APP_ANALIZER", CallerInspector.getCallerMethodName(2), "Send incident  App Integrity Suspicious", true);
        reporter.reportSuspiciousCertificateApp();
    }

    private void evaluateResults() {
        try {
            IntegrityReport report = loadIntegrityResult();
            // results holds at most one element, the report's verdict, and is null when no report
            // is stored, so nothing is sent in that case.
            results = report == null ? null : Collections.singletonList(report.getVerdict());
            if (results != null && !results.isEmpty()) {
                // MALICIOUS is checked first, so an app is never reported as both repackaged and
                // suspicious.
                if (results.contains(IntegrityVerdict.MALICIOUS)) {
                    reportRepackaged();
                } else if (results.contains(IntegrityVerdict.UNKNOWN) && !results.contains(IntegrityVerdict.MALICIOUS)) {
                    reportSuspiciousApp();
                }
            }
        }catch (Exception e){
            // Storage or cast failures are only logged, and no incident is sent.
            Logger.getInstance().log(tag, "DSB", "APP_ANALIZER", CallerInspector.getCallerMethodName(2),"Failed in data App Integrity"+e.getMessage(),true);

        }
    }

    private void reportRepackaged() {
        Logger.getInstance().log(tag, "DSB", "APP_ANALIZER", CallerInspector.getCallerMethodName(2),"Send incident App Integrity Repackage",true);
        reporter.reportRepackagedApp();
    }

    public void clearCache(){
        // Both keys go together, so a stale date never survives without its report.
        storage.remove("AppIntegrity");
        storage.remove("DateAppIntegrity");
    }
    public Runnable createCheckTask() {
        // This log line is written when the task is created, not when it runs.
        Logger.getInstance().log(tag, "DSB", "APP_ANALIZER", CallerInspector.getCallerMethodName(2),"Get State App Integrity",true);
        return new Runnable() {
            @Override
            public void run() {
                try {

                    // evaluateResults already catches Exception, so this catch only sees what
                    // escapes it.
                    evaluateResults();
                } catch (Exception e) {
                    Logger.getInstance().log(tag, "DSB", "APP_ANALIZER", CallerInspector.getCallerMethodName(2),"Failed get App Integrity"+e,true);

                }
            }
        };
    }


    public boolean isMalicious(){
        try{
        // With no stored report, getVerdict throws NullPointerException, which is caught below, so
        // the method returns false.
        IntegrityReport integrityResult = loadIntegrityResult();
        return integrityResult.getVerdict().equals(IntegrityVerdict.MALICIOUS);
        } catch (Exception e) {
            Logger.getInstance().log(tag, "DSB", "APP_ANALIZER", CallerInspector.getCallerMethodName(2),"Failed in data App Integrity"+e.getMessage(),true);

            return false;
        }
    }

}
