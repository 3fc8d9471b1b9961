/*
 * Callback that receives each recorded event with its name, a Bundle of parameters and a
 * timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface EventListener {
    void onEventRecorded(String versionName, String eventName, Bundle bundle, long timestamp);
}
