package unnamed;

import android.content.Context;

/**
 * Clears the DSB SDK's preferences ("dsb_preferences").
 */
public class DataCleaner {
    private final Context context;

    public DataCleaner(Context context) {
        this.context = context;
    }

    public void clear() {
        context.getSharedPreferences("dsb_preferences", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
