// Stands in for TapAndPay's TokenStatus parcel: read past as a SafeParcel object; no caller reads its fields.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractSafeParcelable;
import unnamed.SafeParcelReader;
import unnamed.SafeParcelWriter;

public final class TokenStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenStatus> CREATOR = new Parcelable.Creator<TokenStatus>() {
        @Override
        public TokenStatus createFromParcel(Parcel in) {
            // Jumps past the whole object, so every field the real class would read is skipped and
            // left unset.
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new TokenStatus();
        }

        @Override
        public TokenStatus[] newArray(int size) {
            return new TokenStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
