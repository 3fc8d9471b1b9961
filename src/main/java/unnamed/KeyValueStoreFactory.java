package unnamed;

import android.content.Context;

/**
 * Opens a KeyValueStore: a private preferences file named by the store's name and version.
 */
public class KeyValueStoreFactory {
    private final Context context;

    public KeyValueStoreFactory(Context context) {
        this.context = context;
    }

    public KeyValueStore open(String name, String version) {
        return new KeyValueStore(context.getSharedPreferences(name + "_" + version, Context.MODE_PRIVATE));
    }
}
