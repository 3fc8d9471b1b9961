/*
 * Removes this SDK's entries from the Android key store, which holds keys for every part of the
 * app.
 */
package unnamed;

import android.content.Context;

import java.security.KeyStore;

/**
 * The DSB SDK's keys in the Android key store; clear deletes them.
 */
public class KeyManager {
    private final Object logTag = this;

    public KeyManager(Context context) {
    }

    public void clear() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Collections.list copies the aliases first, so deleting entries does not disturb the
            // loop.
            for (String alias : java.util.Collections.list(keyStore.aliases())) {
                if (alias.startsWith("dsb")) keyStore.deleteEntry(alias);
            }
        } catch (Exception e) {
            // A failure is logged, not thrown, and stops the deletion of any aliases left.
            Logger.getInstance().log(logTag, "DSB", "COMMON", CallerInspector.getCallerMethodName(2), "Keys not cleared: " + e.getMessage(), true);
        }
    }
}
