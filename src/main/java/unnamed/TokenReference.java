/*
 * Parcelable pairing a reference id string with a provider int. writeToParcel writes both inside a
 * SafeParcelWriter object header, and equals, hashCode and toString all use the same two fields,
 * so equal objects always hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenReference extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenReference> CREATOR = new TokenReferenceCreator();
    final String referenceId;
    final int provider;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here must be closed by finishObjectHeader after the last field,
        // because it records the object's length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 2 and 3 are what a reader uses to tell the fields apart, so they must not
        // change; false means a null referenceId is left out rather than written.
        SafeParcelWriter.writeString(parcel, 2, this.referenceId, false);
        SafeParcelWriter.writeInt(parcel, 3, this.provider);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof also returns false for null.
        if (!(obj instanceof TokenReference)) {
            return false;
        }
        TokenReference tokenReference = (TokenReference) obj;
        return ObjectHelper.equal(this.referenceId, tokenReference.referenceId) && this.provider == tokenReference.provider;
    }

    @Override
    public final int hashCode() {
        return ObjectHelper.hashCode(this.referenceId, Integer.valueOf(this.provider));
    }

    @Override
    public final String toString() {
        // The labels tokenReferenceId and tokenProvider differ from the field names, so search
        // logs for these labels.
        return ObjectHelper.toStringHelper(this).add("tokenReferenceId", this.referenceId).add("tokenProvider", Integer.valueOf(this.provider)).toString();
    }

    /**
     * Package-private, so code outside the package cannot create one directly.
     */
    TokenReference(String referenceId, int provider) {
        this.referenceId = referenceId;
        this.provider = provider;
    }
}
