// Stands in for media3's SpliceCommand: the base of the parcelable SCTE-35 metadata entries.
package unnamed;

import android.os.Parcelable;

public abstract class BaseIndex implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
