/*
 * Holds one access point entry: an int signal level and the ssid and bssid strings, each stored as
 * passed.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints;

/**
 * One access point of LatestAccessPointsModelEx.
 */
public final class AccessPointModelEx {
    private final int level;
    private final String ssid;
    private final String bssid;

    /**
     * level is not bounded, and ssid or bssid may be null or empty. All three values reach the
     * getters unchanged.
     */
    public AccessPointModelEx(int level, String ssid, String bssid) {
        this.level = level;
        this.ssid = ssid;
        this.bssid = bssid;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getSsid() {
        return this.ssid;
    }

    public final String getBssid() {
        return this.bssid;
    }
}
