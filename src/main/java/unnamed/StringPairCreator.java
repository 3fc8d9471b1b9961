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
        int end = ParcelReader.readObjectHeader(parcel);
        String str1 = null;
        String str2 = null;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            switch (fieldId) {
                case 0x01: // str1
                    str1 = ParcelReader.readString(parcel, header);
                    break;
                case 0x02: // str2
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        ParcelReader.checkObjectEnd(parcel, end);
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
