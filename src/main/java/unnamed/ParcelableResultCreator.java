/*
 * Rebuilds a ParcelableResult from a parcel that holds an object framed by a header, with each
 * field tagged by a numeric id.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned offset marks where this object's data ends, and the loop reads field
        // headers until the parcel position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: version stays 1 and the other
        // fields stay null.
        int version = 1;
        ParcelableFilter filter = null;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    filter = SafeParcelReader.createParcelable(parcel, header, ParcelableFilter.CREATOR);
                    break;
                case 3:
                    firstBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    secondBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    // An unrecognized field id is skipped, so it does not stop the rest of the
                    // object from being read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(version, filter, firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
