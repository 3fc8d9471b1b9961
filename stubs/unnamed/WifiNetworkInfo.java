// Stands in for ML Kit's Barcode.WiFi value parcel (see OpaqueParcel).
package unnamed;

public final class WifiNetworkInfo extends OpaqueParcel {
    public static final Creator<WifiNetworkInfo> CREATOR = creator(WifiNetworkInfo::new, WifiNetworkInfo[]::new);
}
