/*
 * Rebuilds a TokenReference from a parcel: it validates the object header to learn where the
 * object ends, then reads field headers up to that point. It keeps the reference id (field 2) and
 * the provider (field 3) and skips any other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link TokenReference} in the layout its writeToParcel writes: reference id (2), provider (3). */
public final class TokenReferenceCreator implements Parcelable.Creator<TokenReference> {
    @Override
    public TokenReference createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String referenceId = null;
        int provider = 0;
        // Unknown field ids are skipped by their size, so a parcel with extra fields still reads;
        // absent fields keep null and 0.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    referenceId = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    provider = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new TokenReference(referenceId, provider);
    }

    @Override
    public TokenReference[] newArray(int size) {
        return new TokenReference[size];
    }
}
