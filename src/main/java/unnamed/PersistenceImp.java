/*
 * Each write opens its own editor and calls commit, which writes synchronously on the calling
 * thread. The result commit returns is not passed back to callers. Reads return the given default
 * when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

/**
 * Persistence over one SharedPreferences file; every write is applied at once.
 */
public class PersistenceImp implements Persistence {
    protected final SharedPreferences preferences;

    public PersistenceImp(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    @Override
    public void put(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    @Override
    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public void put(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    @Override
    public String get(String key, String defValue) {
        // The getters follow SharedPreferences typing: reading a key with a different type than it
        // was stored with throws ClassCastException, for example put(key, 5) followed by get(key,
        // 5L).
        return preferences.getString(key, defValue);
    }

    @Override
    public long get(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    @Override
    public void clear() {
        // Clears every key in this preferences file, including the JSON objects the encrypted
        // subclass stores under their own keys.
        preferences.edit().clear().commit();
    }
}
