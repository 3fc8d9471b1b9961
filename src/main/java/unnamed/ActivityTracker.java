/*
 * Stores the application context, the current activity and a resumed flag, all read and written
 * under the instance lock so that another thread sees the latest values. onResume and onPause
 * change only the flag and log whatever activity is held at that moment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Keeps the application context, the current activity and whether it is resumed. */
public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    private static final String TAG = "ActivityTracker";

    private Context context;
    private Activity activity;
    private boolean resumed;

    /**
     * The constructor is public, so instances other than INSTANCE can exist, and each keeps its
     * own state.
     */
    public ActivityTracker() {
    }

    public synchronized void attachContext(Context context) {
        this.context = context;
    }

    public synchronized void setActivity(Activity activity) {
        this.activity = activity;
    }

    public synchronized Context getContext() {
        return context;
    }

    public synchronized Activity getActivity() {
        return activity;
    }

    public synchronized boolean isResumed() {
        return resumed;
    }

    public synchronized void onResume() {
        resumed = true;
        Log.d(TAG, "resumed: " + activity);
    }

    public synchronized void onPause() {
        resumed = false;
        Log.d(TAG, "paused: " + activity);
    }
}
