// Stands in for TapAndPay's UserAddress parcel: read past as a SafeParcel object; no caller reads its fields.
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractSafeParcelable;
import unnamed.SafeParcelReader;
import unnamed.SafeParcelWriter;

public final class UserAddress extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAddress> CREATOR = new Parcelable.Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            // Jumps past the whole object, so every field the real class would read is skipped and
            // left unset.
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new UserAddress();
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
