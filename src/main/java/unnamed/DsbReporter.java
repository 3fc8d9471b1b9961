package unnamed;

import android.content.Context;

/**
 * The DSB manager's reporter component; DsbManager only creates and holds it.
 */
public class DsbReporter {
    private final Context context;

    public DsbReporter(Context context) {
        this.context = context;
    }
}
