/*
 * Carries an account's names, email, photo link, token and two AddressInfo values, and writes them
 * to an Android Parcel through SafeParcelWriter, with IdentityInfoCreator as its CREATOR. The
 * fields are public and mutable, so they can be filled through the full constructor or set one at
 * a time after the empty one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdentityInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<IdentityInfo> CREATOR = new IdentityInfoCreator();

  public String accountName;
  public String displayName;
  public String email;
  public String photoUrl;
  public String token;
  public AddressInfo primaryAddress;
  public AddressInfo secondaryAddress;

  /**
   * Leaves every field null until it is assigned.
   */
  public IdentityInfo() {}

  public IdentityInfo(
          String accountName,
          String displayName,
          String email,
          String photoUrl,
          String token,
          AddressInfo primaryAddress,
          AddressInfo secondaryAddress) {
    this.accountName = accountName;
    this.displayName = displayName;
    this.email = email;
    this.photoUrl = photoUrl;
    this.token = token;
    this.primaryAddress = primaryAddress;
    this.secondaryAddress = secondaryAddress;
  }

  @Override
  public final void writeToParcel(
      Parcel dest, int flags) {
    // The value returned here is passed to finishObjectHeader once every field is written, so all
    // field writes must stay between these two calls.
    int cleanup = SafeParcelWriter.beginObjectHeader(dest);
    // Each value is tagged with its own id, 2 through 8, so a reader has to look the fields up by
    // these same ids.
    SafeParcelWriter.writeString(dest, 2, accountName, false);
    SafeParcelWriter.writeString(dest, 3, displayName, false);
    SafeParcelWriter.writeString(dest, 4, email, false);
    SafeParcelWriter.writeString(dest, 5, photoUrl, false);
    SafeParcelWriter.writeString(dest, 6, token, false);
    // The incoming flags are passed on to each nested AddressInfo.
    SafeParcelWriter.writeParcelable(dest, 7, primaryAddress, flags, false);
    SafeParcelWriter.writeParcelable(dest, 8, secondaryAddress, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, cleanup);
  }
}
