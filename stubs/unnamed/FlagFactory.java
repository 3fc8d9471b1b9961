// Stands in for Play services' PhenotypeFlag.Factory: builds the flags of one package's phenotype source.
package unnamed;

import android.net.Uri;

public final class FlagFactory {
    private final Uri source;

    public FlagFactory(Uri source) {
        this.source = source;
    }

    /** The read-order options below only choose among phenotype stores this process does not have. */
    public FlagFactory prepare() {
        return this;
    }

    public FlagFactory build() {
        return this;
    }

    public FlagFactory withStrictMode() {
        return this;
    }

    public FlagFactory configureDefaults() {
        return this;
    }

    public FlagFactory configureOverrides() {
        return this;
    }

    public FlagFactory withCaching() {
        return this;
    }

    public Flag<Boolean> createBoolean(String key, boolean defaultValue) {
        return new Flag<>(source, key, defaultValue);
    }

    public Flag<Boolean> createFlag(String key, boolean defaultValue) {
        return createBoolean(key, defaultValue);
    }

    public Flag<Long> createLong(String key, long defaultValue) {
        return new Flag<>(source, key, defaultValue);
    }
}
