// Stands in for the creator of the Play services IdentityInfo parcel: reads the fields IdentityInfo.writeToParcel
// writes (strings 2 to 6, addresses 7 and 8).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdentityInfoCreator implements Parcelable.Creator<IdentityInfo> {
    @Override
    public IdentityInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IdentityInfo info = new IdentityInfo();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: info.accountName = SafeParcelReader.createString(parcel, header); break;
                case 3: info.displayName = SafeParcelReader.createString(parcel, header); break;
                case 4: info.email = SafeParcelReader.createString(parcel, header); break;
                case 5: info.photoUrl = SafeParcelReader.createString(parcel, header); break;
                case 6: info.token = SafeParcelReader.createString(parcel, header); break;
                case 7: info.primaryAddress = SafeParcelReader.createParcelable(parcel, header, AddressInfo.CREATOR); break;
                case 8: info.secondaryAddress = SafeParcelReader.createParcelable(parcel, header, AddressInfo.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return info;
    }

    @Override
    public IdentityInfo[] newArray(int size) {
        return new IdentityInfo[size];
    }
}
