// Stands in for Play services' phenotype flag URIs: the content URI a package's flags are read from.
package unnamed;

import android.net.Uri;

public final class FlagSources {
    private FlagSources() {
    }

    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
