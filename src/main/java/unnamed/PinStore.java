/*
 * A single process-wide instance reads and writes the pins as a string set under the key "pins" in
 * the private "dsb_pins" file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The accepted certificate pins (SHA-256, Base64) for the DSB server, kept in private preferences.
 */
public class PinStore {
    private static PinStore instance;
    private final SharedPreferences preferences;

    private PinStore(Context context) {
        this.preferences = context.getSharedPreferences("dsb_pins", Context.MODE_PRIVATE);
    }

    /**
     * Only the context from the first call is used; contexts passed later are ignored.
     */
    public static synchronized PinStore getInstance(Context context) {
        if (instance == null) {
            instance = new PinStore(context);
        }
        return instance;
    }

    public List<String> getPins() {
        // Returns a new list each time, empty if nothing was saved; its order is not defined.
        return new ArrayList<>(preferences.getStringSet("pins", new HashSet<String>()));
    }

    public void savePins(List<String> pins) {
        // Duplicates collapse into the set. apply writes to disk in the background, but getPins
        // sees the new pins at once from memory.
        preferences.edit().putStringSet("pins", new HashSet<>(pins)).apply();
    }
}
