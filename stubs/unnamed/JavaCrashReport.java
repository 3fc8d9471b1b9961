// Stand-in for the App Center Crashes SDK's report of a Java throwable: keeps the throwable and how
// many stack frames the report may hold.
package unnamed;

public class JavaCrashReport implements ErrorReport {
    private final Throwable exception;
    private final int maxFrames;

    public JavaCrashReport(Throwable exception, int maxFrames) {
        this.exception = exception;
        this.maxFrames = maxFrames;
    }
}
