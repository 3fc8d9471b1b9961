/*
 * Rebuilds an AccountInfo from a parcel laid out as one object with numbered fields.
 * validateObjectHeader gives the end position, and each field is then read by its id until that
 * position is reached. Ids 1 to 5 are strings and ids 6 and 7 are InfoEntry values. A field that
 * never appears stays null, a repeated id keeps its last value, and unknown ids are skipped.
 * newArray supplies typed arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        InfoEntry entry = null;
        InfoEntry entry2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    entry = SafeParcelReader.createParcelable(parcel, header, InfoEntry.CREATOR);
                    break;
                case 7:
                    entry2 = SafeParcelReader.createParcelable(parcel, header, InfoEntry.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still be read
                    // into the known ones.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This runs after the loop so that the final position can be checked against the end taken
        // from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field-id order, 1 through 7.
        return new AccountInfo(str, str2, str3, str4, str5, entry, entry2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccountInfo[i];
    }
}
