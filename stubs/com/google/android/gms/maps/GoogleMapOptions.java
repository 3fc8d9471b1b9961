// Stands in for Google Maps' GoogleMapOptions (com.google.android.gms.maps); no caller uses its members.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
