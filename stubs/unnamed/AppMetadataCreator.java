// Stands in for ML Kit's creator of the driver-licence barcode parcel (AppMetadata): strings with ids 1 to 14.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppMetadataCreator implements Parcelable.Creator<AppMetadata> {
    @Override
    public AppMetadata createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] values = new String[14];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 1 && id <= 14) {
                values[id - 1] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppMetadata(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                values[7], values[8], values[9], values[10], values[11], values[12], values[13]);
    }

    @Override
    public AppMetadata[] newArray(int size) {
        return new AppMetadata[size];
    }
}
