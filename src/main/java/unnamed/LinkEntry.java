/*
 * Id3Frame holding a description and a url, with value equality over id, description and url, and
 * a Parcel round trip. writeToParcel and the package constructor must keep the same order of id,
 * description, url, because the parcel is read back in the order it was written. The CREATOR only
 * calls that constructor.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.common.base.Objects;
import android.os.Parcel;
import android.os.Parcelable;

public final class LinkEntry extends Id3Frame {
    public static final Parcelable.Creator<LinkEntry> CREATOR = new Parcelable.Creator<LinkEntry>() {
        @Override
        public LinkEntry createFromParcel(Parcel in) {
            return new LinkEntry(in);
        }

        @Override
        public LinkEntry[] newArray(int size) {
            return new LinkEntry[size];
        }
    };
    public final String description;
    public final String url;

    public LinkEntry(String id, String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LinkEntry.class != o.getClass()) {
            return false;
        }
        LinkEntry other = (LinkEntry) o;
        // id is dereferenced directly, so equals and hashCode assume a non-null id, while
        // description and url may be null.
        return id.equals(other.id)
                && Objects.equal(description, other.description)
                && Objects.equal(url, other.url);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Hashes the same three fields that equals compares, so equal entries get equal hashes;
        // with a null description and url, the last two steps only multiply by 31.
        result = 31 * result + id.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(url);
    }

    /* package */ LinkEntry(Parcel in) {
        // A null id or url becomes an empty string on reading, but description stays null; an
        // entry written with a null url therefore reads back with url "" and is not equal to the
        // one that was written.
        super(Strings.nullToEmpty(in.readString()));
        description = in.readString();
        url = Strings.nullToEmpty(in.readString());
    }

    @Override
    public String toString() {
        // The description is left out of this text.
        return id + ": url=" + url;
    }
}
