/*
 * Rebuilds a StringPair from a safe-parcel record. It reads the header to find where the record
 * ends, then reads field headers until that position: id 1 fills the first string, id 2 the
 * second, and any other id is skipped. A field missing from the parcel stays null, and ensureAtEnd
 * checks the reader stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwoStringParcelCreator implements Parcelable.Creator<StringPair> {
    @Override // android.os.Parcelable.Creator
    public final StringPair createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        // Stops at the end found from the header, so data after this record in the same parcel is
        // left alone.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str2 = SafeParcelReader.createString(parcel, header);
            }
        }
        // Checks that the position matches end, catching a record whose field lengths do not add
        // up.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(str, str2);
    }

    /**
     * Required by Parcelable.Creator; returns an array of the given size with every slot null.
     */
    @Override // android.os.Parcelable.Creator
    public final StringPair[] newArray(int size) {
        return new StringPair[size];
    }
}
