// Stands in for ML Kit's creator of the contact barcode parcel (ParcelableAppInfo): an int (id 1) and strings 2 to 4.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAppInfoCreator implements Parcelable.Creator<ParcelableAppInfo> {
    @Override
    public ParcelableAppInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String[] values = new String[3];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (id >= 2 && id <= 4) {
                values[id - 2] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableAppInfo(versionCode, values[0], values[1], values[2]);
    }

    @Override
    public ParcelableAppInfo[] newArray(int size) {
        return new ParcelableAppInfo[size];
    }
}
