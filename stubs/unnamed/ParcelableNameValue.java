// Stands in for ML Kit's Barcode.UrlBookmark value parcel (see OpaqueParcel).
package unnamed;

public final class ParcelableNameValue extends OpaqueParcel {
    public static final Creator<ParcelableNameValue> CREATOR = creator(ParcelableNameValue::new, ParcelableNameValue[]::new);
}
