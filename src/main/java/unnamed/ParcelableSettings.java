/*
 * Immutable settings object with three flags, a byte payload and a float scale. It is written to a
 * Parcel in SafeParcelWriter's numbered-field format, and CREATOR rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelableCreator();

    private final boolean enabled;

    private final byte[] payload;

    private final boolean secondFlag;

    private final float scale;

    private final boolean thirdFlag;

    public ParcelableSettings(boolean enabled,
                              byte[] payload,
                              boolean secondFlag,
                              float scale,
                              boolean thirdFlag
    ) {
        this.enabled = enabled;
        // The array is kept as passed, so later changes by the caller show up in what
        // writeToParcel writes.
        this.payload = payload;
        this.secondFlag = secondFlag;
        this.scale = scale;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        var enabled = this.enabled;
        // Fields get ids 1 to 5 inside a header opened here; the guard returned must go to
        // finishObjectHeader after the last field, and ids must match what the reading side
        // expects.
        var guard = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, enabled);
        SafeParcelWriter.writeByteArray(dest, 2, this.payload, false);
        SafeParcelWriter.writeBoolean(dest, 3, secondFlag);
        SafeParcelWriter.writeFloat(dest, 4, this.scale);
        SafeParcelWriter.writeBoolean(dest, 5, this.thirdFlag);
        SafeParcelWriter.finishObjectHeader(dest, guard);
    }
}
