package unnamed;

import android.content.Context;

/**
 * The DSB manager's configuration component; DsbManager only creates and holds it.
 */
public class DsbConfig {
    private final Context context;

    public DsbConfig(Context context) {
        this.context = context;
    }
}
