// Stands in for media3's Id3Frame: the base of the ID3 frames, a parcelable metadata entry with its
// four-character id.
package unnamed;

import android.os.Parcelable;

public abstract class Id3Frame implements Parcelable {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return id;
    }
}
