/*
 * Listener told when something starts and when it ends, each time with a level and a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleListener {
    void notifyStart(int level, Bundle info);
    void notifyEnd(int level, Bundle info);
}
