package unnamed;

import android.content.Context;

/**
 * The DSB manager's session component; DsbManager only creates and holds it.
 */
public class DsbSession {
    private final Context context;

    public DsbSession(Context context) {
        this.context = context;
    }
}
