/*
 * Immutable holder of a version code, package name, account name and session id that is written to
 * a Parcel in SafeParcel format under field ids 1 to 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAppInfo extends AbstractSafeParcelable{
    /**
     * The Parcelable contract requires this static CREATOR; ParcelableAppInfoCreator rebuilds
     * instances from parcels.
     */
    public static final Parcelable.Creator<ParcelableAppInfo> CREATOR = new ParcelableAppInfoCreator();
    private final int versionCode;
    private final String packageName;
    private final String accountName;
    private final String sessionId;

    /**
     * Recrea el Objeto
     */
    public ParcelableAppInfo(int versionCode, String packageName, String accountName,String sessionId) {
        this.versionCode =versionCode;
        this.packageName = packageName;
        this.accountName = accountName;
        this.sessionId = sessionId;
    }


    public final int getVersionCode(){
        return this.versionCode;
    }

    public final String getPackageName(){
        return this.packageName;
    }
    public final String getSessionId(){
        return this.sessionId;
    }
    public final String getAccountName(){
        return this.accountName;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Records the header position so finishObjectHeader can fill in the total length written after
        // it.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // These field ids are the keys the reading side looks up, so they must stay in step with
        // the creator.
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With false, a null string is left out of the parcel instead of being written as a null
        // marker.
        SafeParcelWriter.writeString(parcel, 2, this.packageName, false);
        SafeParcelWriter.writeString(parcel, 3, this.accountName, false);
        SafeParcelWriter.writeString(parcel, 4, this.sessionId, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);

    }
}
