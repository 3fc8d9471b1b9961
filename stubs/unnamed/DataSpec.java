// Stands in for media3's DataSpec: the region of data a DataSource opens (its uri).
package unnamed;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
