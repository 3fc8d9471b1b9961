package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The DSB SDK's key-value store (private preferences).
 */
public class LocalStorage {
    private final SharedPreferences preferences;

    public LocalStorage(Context context) {
        this.preferences = context.getSharedPreferences("dsb_local_storage", Context.MODE_PRIVATE);
    }

    public Object get(String key) {
        return preferences.getAll().get(key);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
