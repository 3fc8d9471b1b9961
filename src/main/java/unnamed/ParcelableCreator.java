/*
 * Reads a ParcelableSettings from a Parcel. validateObjectHeader gives the end position, each
 * field header is then read and dispatched by its id until that end, and ensureAtEnd checks the
 * final position. Fields missing from the parcel keep their defaults (false, null, 0), so the
 * order and presence of fields in the parcel do not matter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link ParcelableSettings} in the layout its writeToParcel writes: fields 1 to 5. */
final class ParcelableCreator implements Parcelable.Creator<ParcelableSettings> {
    @Override
    public ParcelableSettings createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        byte[] payload = null;
        boolean secondFlag = false;
        float scale = 0f;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    payload = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // Unlike the other fields, field 4 is read by a plain readFloat after readSize
                    // consumes its size header.
                    SafeParcelReader.readSize(parcel, header);
                    scale = parcel.readFloat();
                    break;
                case 5:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets a parcel carrying extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 to 5 in order.
        return new ParcelableSettings(enabled, payload, secondFlag, scale, thirdFlag);
    }

    @Override
    public ParcelableSettings[] newArray(int size) {
        return new ParcelableSettings[size];
    }
}
