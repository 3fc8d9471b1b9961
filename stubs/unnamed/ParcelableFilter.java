// Stands in for a Google Play services filter parcel read inside ParcelableResult: read past as a
// SafeParcel object; no caller reads its fields.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableFilter> CREATOR = new Parcelable.Creator<ParcelableFilter>() {
        @Override
        public ParcelableFilter createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new ParcelableFilter();
        }

        @Override
        public ParcelableFilter[] newArray(int size) {
            return new ParcelableFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
