// Stands in for ML Kit's Barcode.GeoPoint value parcel (see OpaqueParcel).
package unnamed;

public final class GeoPointInfo extends OpaqueParcel {
    public static final Creator<GeoPointInfo> CREATOR = creator(GeoPointInfo::new, GeoPointInfo[]::new);
}
