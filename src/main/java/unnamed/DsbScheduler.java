package unnamed;

import android.content.Context;

/**
 * The DSB manager's task scheduler component; DsbManager only creates and holds it.
 */
public class DsbScheduler {
    private final Context context;

    public DsbScheduler(Context context) {
        this.context = context;
    }
}
