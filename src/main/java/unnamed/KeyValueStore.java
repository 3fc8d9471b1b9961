/*
 * Stores strings in one preferences file. Writes use commit, so they are finished when the call
 * returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * String values by key in one preferences file.
 */
public class KeyValueStore {
    private final SharedPreferences preferences;

    KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String get(String key) {
        // A key that was never stored gives null.
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
