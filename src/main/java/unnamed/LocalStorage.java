package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * The DSB SDK's local store: values encrypted with the Android key store (SecureStorage), or,
 * where the key store can't be opened, the plain serialized store (SerializableStore).
 */
public class LocalStorage {
    private final SecureStore store;

    public LocalStorage(Context context) {
        SecureStore secure = new SecureStorage();
        if (secure.init(context)) {
            this.store = secure;
        } else {
            SerializableStore plain = new SerializableStore();
            plain.init(context);
            this.store = plain;
        }
    }

    public Serializable get(String key) throws Exception {
        return store.get(key);
    }

    public void put(String key, Serializable value) {
        store.put(key, value);
    }

    public void remove(String key) {
        store.remove(key);
    }

    public void clear() {
        store.clear();
    }
}
