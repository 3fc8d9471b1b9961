// Stands in for a Google Play services SafeParcel value read by its creator and never looked into (see OpaqueParcel).
package unnamed;

public final class AddressInfo extends OpaqueParcel {
    public static final Creator<AddressInfo> CREATOR = creator(AddressInfo::new, AddressInfo[]::new);
}
