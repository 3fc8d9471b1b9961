package unnamed;

/**
 * Counts the app's started and resumed activities, as the SDK's activity lifecycle callbacks
 * report them.
 */
public final class AppLifecycleTracker {
    private static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    private int started;
    private int resumed;

    private AppLifecycleTracker() {
    }

    public static AppLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onStarted() {
        started++;
    }

    public synchronized void onStopped() {
        started--;
    }

    public synchronized void onResumed() {
        resumed++;
    }

    public synchronized void onPaused() {
        resumed--;
    }
}
