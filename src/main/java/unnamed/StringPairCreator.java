/*
 * Rebuilds a StringPair from an Android Parcel by reading tagged fields up to the end position
 * given by the object header. Ids 1 and 2 are read as the two strings, and any other id is
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable Creator for StringPair.
 */
public final class StringPairCreator implements Parcelable.Creator {

    /**
     * Reads a StringPair from a Parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str1 = null;
        String str2 = null;

        // Field order in the parcel does not matter; a repeated id keeps its last value, and an
        // absent id leaves that string null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 0x01: // str1
                    str1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 0x02: // str2
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Runs once the loop has reached the end position, and uses the same end value the header
        // gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(str1, str2);
    }

    /**
     * Creates an array of StringPairs.
     */
    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
