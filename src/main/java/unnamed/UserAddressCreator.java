/*
 * Rebuilds a TokenizeRequest from a parcel in the SafeParcelReader layout. It reads field headers
 * until the object's end position, keeps each known field by its id, skips unknown ids, and checks
 * that the parcel ends where expected.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tapandpay.issuer.UserAddress;

public final class UserAddressCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults, so a parcel with only field 2 set to
        // 5 yields firstValue 5, with zeros, nulls and false for the rest.
        int firstValue = 0;
        UserAddress userAddress = null;
        String secondString = null;
        String firstString = null;
        byte[] bytes = null;
        int secondValue = 0;
        boolean flag = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated field id overwrites the earlier value; ids 2 to 8 map, in order, to the
            // constructor's arguments.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    secondValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    userAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    break;
                case 8:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenizeRequest(firstValue, secondValue, bytes, firstString, secondString, userAddress, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type matches the objects that createFromParcel returns, which are
        // TokenizeRequest rather than UserAddress.
        return new TokenizeRequest[size];
    }
}
