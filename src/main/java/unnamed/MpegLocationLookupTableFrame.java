/*
 * Holds the fields of an ID3 MLLT frame, an MPEG location lookup table. These are the spacing
 * between reference points in frames, bytes and milliseconds, plus the bit widths of the byte and
 * millisecond deviations. Equality and hashing cover all five fields and compare the arrays by
 * content. The Parcel constructor reads the fields back in the same order writeToParcel writes
 * them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MpegLocationLookupTableFrame extends Id3Frame {
    public static final Parcelable.Creator<MpegLocationLookupTableFrame> CREATOR = new Parcelable.Creator<MpegLocationLookupTableFrame>() {
        @Override
        public MpegLocationLookupTableFrame createFromParcel(Parcel source) {
            return new MpegLocationLookupTableFrame(source);
        }

        @Override
        public MpegLocationLookupTableFrame[] newArray(int size) {
            return new MpegLocationLookupTableFrame[size];
        }
    };
    public final int bytesBetweenReferences;
    public final int[] bitsForBytesDeviations;
    public final int[] bitsForMillisecondsDeviations;
    public final int framesBetweenReferences;
    public final int millisecondsBetweenReferences;

    /**
     * The arrays are stored as passed, so their contents can still change after construction.
     */
    public MpegLocationLookupTableFrame(int framesBetweenReferences, int bytesBetweenReferences, int millisecondsBetweenReferences, int[] bitsForBytesDeviations, int[] bitsForMillisecondsDeviations) {
        super("MLLT");
        this.framesBetweenReferences = framesBetweenReferences;
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.millisecondsBetweenReferences = millisecondsBetweenReferences;
        this.bitsForBytesDeviations = bitsForBytesDeviations;
        this.bitsForMillisecondsDeviations = bitsForMillisecondsDeviations;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so other Id3Frame types never equal
        // this one.
        if (obj == null || MpegLocationLookupTableFrame.class != obj.getClass()) {
            return false;
        }
        MpegLocationLookupTableFrame other = (MpegLocationLookupTableFrame) obj;
        return this.framesBetweenReferences == other.framesBetweenReferences && this.bytesBetweenReferences == other.bytesBetweenReferences && this.millisecondsBetweenReferences == other.millisecondsBetweenReferences && Arrays.equals(this.bitsForBytesDeviations, other.bitsForBytesDeviations) && Arrays.equals(this.bitsForMillisecondsDeviations, other.bitsForMillisecondsDeviations);
    }

    @Override
    public int hashCode() {
        // Combines fields with multiplier 31, seeded with 17. The arrays contribute their content
        // hashes, consistent with Arrays.equals in equals.
        int result = (17 * 31) + this.framesBetweenReferences;
        return (((((((result * 31) + this.bytesBetweenReferences) * 31) + this.millisecondsBetweenReferences) * 31) + Arrays.hashCode(this.bitsForBytesDeviations)) * 31) + Arrays.hashCode(this.bitsForMillisecondsDeviations);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is framesBetweenReferences, bytesBetweenReferences,
        // millisecondsBetweenReferences, then the two arrays. It must match the Parcel
        // constructor, which reads in this order.
        dest.writeInt(this.framesBetweenReferences);
        dest.writeInt(this.bytesBetweenReferences);
        dest.writeInt(this.millisecondsBetweenReferences);
        dest.writeIntArray(this.bitsForBytesDeviations);
        dest.writeIntArray(this.bitsForMillisecondsDeviations);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    MpegLocationLookupTableFrame(Parcel source) {
        // The frame id is fixed to MLLT here as well, because writeToParcel does not write it.
        super("MLLT");
        this.framesBetweenReferences = source.readInt();
        this.bytesBetweenReferences = source.readInt();
        this.millisecondsBetweenReferences = source.readInt();
        this.bitsForBytesDeviations = IntArrays.castNonNull(source.createIntArray());
        this.bitsForMillisecondsDeviations = IntArrays.castNonNull(source.createIntArray());
    }
}
