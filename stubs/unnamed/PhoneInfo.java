// Stands in for ML Kit's Barcode.Phone value parcel (see OpaqueParcel).
package unnamed;

public final class PhoneInfo extends OpaqueParcel {
    public static final Creator<PhoneInfo> CREATOR = creator(PhoneInfo::new, PhoneInfo[]::new);
}
