/*
 * Reads the string set stored under the package name in the private "dsb_metrics" preferences and
 * returns it as an array.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * The metrics kept for a package in its "dsb_metrics" preferences.
 */
public class PersistedMetrics {
    private final Context context;
    private final String packageName;

    public PersistedMetrics(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public String[] getMetrics() {
        Set<String> metrics = context.getSharedPreferences("dsb_metrics", Context.MODE_PRIVATE).getStringSet(packageName, null);
        // A package with nothing stored gets an empty array, never null; element order is the
        // set's iteration order.
        return metrics == null ? new String[0] : metrics.toArray(new String[0]);
    }
}
