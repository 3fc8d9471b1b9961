package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tapandpay.firstparty.TokenStatus;

public final class TokenDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // outerEnd is the byte position where this object's data ends. Fields are read in whatever
        // order they were written until that position is reached.
        int outerEnd = SafeParcelReader.validateObjectHeader(in);

        String tokenId = null;
        byte[] payload = null;
        TokenStatus tokenStatus = null;
        String identifier = null;
        TokenInfo tokenInfo = null;
        // Fields that never appear keep these defaults: null, or 0 for flags. If a field id
        // repeats, the last occurrence wins.
        int flags = 0;

        while (in.dataPosition() < outerEnd) {
            int token = SafeParcelReader.readHeader(in);

            switch (SafeParcelReader.getFieldId(token)) {
                case 1:
                    tokenId = SafeParcelReader.createString(in, token);
                    break;

                case 2:
                    payload = SafeParcelReader.createByteArray(in, token);
                    break;

                case 3:
                    flags = SafeParcelReader.readInt(in, token);
                    break;

                case 4:
                    tokenStatus = SafeParcelReader.createParcelable(in, token, TokenStatus.CREATOR);
                    break;

                case 5:
                    identifier = SafeParcelReader.createString(in, token);
                    break;

                case 6:
                    tokenInfo = SafeParcelReader.createParcelable(in, token, TokenInfo.CREATOR);
                    break;

                default:
                    // Unknown field ids are skipped using their header length, so parcels carrying
                    // extra fields still read.
                    SafeParcelReader.skipUnknownField(in, token);
                    break;
            }
        }

        // This checks that parsing stopped exactly at outerEnd rather than running past it.
        SafeParcelReader.ensureAtEnd(in, outerEnd);

        return new TokenData(tokenId, payload, flags, tokenStatus, identifier, tokenInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as TokenData[], so callers can cast it to that type.
        return new TokenData[size];
    }
}
