/*
 * Builds an error report. For the XAMARIN and MAUI platforms it prefers a ManagedCrashReport when
 * ManagedStackParser yields a result, and otherwise it uses a JavaCrashReport; both receive
 * Integer.MAX_VALUE as their last argument.
 */
package unnamed;

public class CrashReportFactory {

    public ErrorReport createReport(Throwable exception, PlatformType platform) {

        if (platform == PlatformType.XAMARIN || platform == PlatformType.MAUI) {
            String dumpMd = ManagedStackParser.parse(exception);
            if (dumpMd != null)
                return new ManagedCrashReport(exception, dumpMd, Integer.MAX_VALUE);
        }

        return new JavaCrashReport(exception, Integer.MAX_VALUE);
    }
}
