package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Tracks whether the app is in the foreground. MainActivity starts it, the Talsec plugin reports
 * resume and pause and stops it when it leaves the engine.
 */
public final class AppStateMonitor {
    public static final AppStateMonitor INSTANCE = new AppStateMonitor();
    private static final String TAG = "AppStateMonitor";

    private Context context;
    private boolean foreground;

    private AppStateMonitor() {
    }

    public synchronized void start(Context context) {
        this.context = context.getApplicationContext();
        setForeground(true);
    }

    public synchronized void stop(Context context) {
        setForeground(false);
        this.context = null;
    }

    public synchronized void onResume() {
        if (context != null) {
            setForeground(true);
        }
    }

    public synchronized void onPause() {
        if (context != null) {
            setForeground(false);
        }
    }

    private void setForeground(boolean foreground) {
        if (this.foreground != foreground) {
            this.foreground = foreground;
            Log.d(TAG, foreground ? "app in foreground" : "app in background");
        }
    }
}
