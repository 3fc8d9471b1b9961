package unnamed;

import android.content.Context;

/**
 * The DSB manager's storage component; DsbManager only creates and holds it.
 */
public class DsbStorage {
    private final Context context;

    public DsbStorage(Context context) {
        this.context = context;
    }
}
