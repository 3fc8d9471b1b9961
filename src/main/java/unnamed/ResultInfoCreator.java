/*
 * Rebuilds a ResultInfo from a parcel written in the safe-parcel field format. createFromParcel
 * reads tagged fields up to the object's end position, keeps the seven known ones and passes them
 * to the ResultInfo constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultInfoCreator implements Parcelable.Creator<ResultInfo> {
    @Override
    public final ResultInfo createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and it bounds the read
        // loop.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String eid = null;
        String eventTime = null;
        String requestId = null;
        String responseCode = null;
        String resultCode = null;
        Detail detail = null;
        Detail detail2 = null;
        // Each header gives a field id: ids 1 to 5 are strings, 6 and 7 are Detail objects, and
        // unknown ids are skipped. Fields never seen stay null, and a repeated id keeps the last
        // value read.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    eid = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    eventTime = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    requestId = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    responseCode = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    resultCode = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    detail = SafeParcelReader.createParcelable(parcel, readHeader, Detail.CREATOR);
                    break;
                case 7:
                    detail2 = SafeParcelReader.createParcelable(parcel, readHeader, Detail.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ResultInfo(eid, eventTime, requestId, responseCode, resultCode, detail, detail2);
    }

    @Override
    public final ResultInfo[] newArray(int i) {
        return new ResultInfo[i];
    }
}
