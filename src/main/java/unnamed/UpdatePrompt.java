package unnamed;

import android.app.Activity;

/**
 * Receives release callbacks for an activity.
 */
public interface UpdatePrompt {
    /**
     * @param activity The current activity.
     */
    void showUpdateDialog(Activity activity);

    /**
     * @param activity The current activity.
     * @param details Details about the release.
     */
    boolean onReleaseDetails(Activity activity, com.microsoft.appcenter.distribute.ReleaseDetails details);

}
