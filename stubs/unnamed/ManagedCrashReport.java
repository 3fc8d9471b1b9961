// Stand-in for the App Center Crashes SDK's report of a .NET (Xamarin/MAUI) crash: the Java throwable
// with the managed stack text ManagedStackParser found in it.
package unnamed;

public class ManagedCrashReport extends JavaCrashReport {
    private final String managedStack;

    public ManagedCrashReport(Throwable exception, String managedStack, int maxFrames) {
        super(exception, maxFrames);
        this.managedStack = managedStack;
    }
}
