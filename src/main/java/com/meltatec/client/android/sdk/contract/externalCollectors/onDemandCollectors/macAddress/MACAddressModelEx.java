/*
 * Holds one MAC address string, stored without parsing or format checks and returned unchanged by
 * getMacAddress.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.macAddress;

/**
 * The host-supplied value for MACAddressCollectorEx.
 */
public final class MACAddressModelEx {
    private final String macAddress;

    public MACAddressModelEx(String macAddress) {
        this.macAddress = macAddress;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }
}
