// Stand-in for the App Center Crashes SDK's error report (com.microsoft.appcenter.crashes.model.ErrorReport):
// the report CrashReportFactory builds from a throwable.
package unnamed;

public interface ErrorReport {
}
