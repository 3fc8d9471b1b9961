/*
 * Holds one interface entry pairing a name with one address string. Both are stored as passed, and
 * the address is not parsed.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces;

/**
 * One interface of NetworkInterfacesModelEx.
 */
public final class NetworkInterfaceModelEx {
    private final String name;
    private final String address;

    public NetworkInterfaceModelEx(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAddress() {
        return this.address;
    }
}
