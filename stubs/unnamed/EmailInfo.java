// Stands in for ML Kit's Barcode.Email value parcel (see OpaqueParcel).
package unnamed;

public final class EmailInfo extends OpaqueParcel {
    public static final Creator<EmailInfo> CREATOR = creator(EmailInfo::new, EmailInfo[]::new);
}
