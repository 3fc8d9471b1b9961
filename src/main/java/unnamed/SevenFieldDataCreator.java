/*
 * Rebuilds a SevenFieldData from a Parcel written in the SafeParcelReader layout. Validating the
 * object header gives the end position, and each field header's id then picks which of seven
 * strings to fill. Ids other than 1 to 7 are skipped, and ensureAtEnd is called with the end
 * position once the loop stops.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SevenFieldDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        // Fields may arrive in any order. An id that never appears leaves its string null, and a
        // repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    fourth = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    fifth = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    sixth = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    seventh = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Passing over other ids keeps the read position moving, so the loop still
                    // reaches end.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SevenFieldData(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every element null, as Parcelable.Creator
        // expects.
        return new SevenFieldData[i];
    }
}
