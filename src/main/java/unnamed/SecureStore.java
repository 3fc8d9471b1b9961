package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * A store of Serializable values by key; init opens it and says whether it can be used.
 */
public interface SecureStore {
    boolean init(Context context);

    Serializable get(String key);

    void put(String key, Serializable value);

    void remove(String key);

    void clear();
}
