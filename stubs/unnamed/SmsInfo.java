// Stands in for ML Kit's Barcode.Sms value parcel (see OpaqueParcel).
package unnamed;

public final class SmsInfo extends OpaqueParcel {
    public static final Creator<SmsInfo> CREATOR = creator(SmsInfo::new, SmsInfo[]::new);
}
