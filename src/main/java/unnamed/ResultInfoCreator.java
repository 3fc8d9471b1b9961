package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultInfoCreator implements Parcelable.Creator<ResultInfo> {
    @Override
    public final ResultInfo createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data ends; fields are read
        // until the parcel position reaches it.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        String eid = null;
        String eventTime = null;
        String requestId = null;
        String responseCode = null;
        String resultCode = null;
        // Any field missing from the parcel stays null in the created ResultInfo.
        Detail detail = null;
        Detail detail2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            // Field ids 1 to 7 map to the constructor arguments in order; other ids are skipped
            // rather than failing the read.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    eid = ParcelReader.readString(parcel, readHeader);
                    break;
                case 2:
                    eventTime = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    requestId = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    responseCode = ParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    resultCode = ParcelReader.readString(parcel, readHeader);
                    break;
                case 6:
                    detail = ParcelReader.readParcelable(parcel, readHeader, Detail.CREATOR);
                    break;
                case 7:
                    detail2 = ParcelReader.readParcelable(parcel, readHeader, Detail.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishObject(parcel, validateObjectHeader);
        return new ResultInfo(eid, eventTime, requestId, responseCode, resultCode, detail, detail2);
    }

    @Override
    public final ResultInfo[] newArray(int i) {
        return new ResultInfo[i];
    }
}
