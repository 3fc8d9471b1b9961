// Stands in for Play services' PhenotypeFlag: a named flag with a default. This process has no Play services
// phenotype provider to override it, so a flag reads its default.
package unnamed;

import android.net.Uri;

public final class Flag<T> {
    private final Uri source;
    private final String key;
    private final T defaultValue;

    Flag(Uri source, String key, T defaultValue) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T get() {
        return defaultValue;
    }
}
