// Stands in for media3's DataSpec (androidx.media3.datasource): the URI a data source opens.
package unnamed;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
