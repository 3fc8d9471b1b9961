/*
 * Wraps a list of NetworkInterfaceModelEx by reference. The caller's list is stored and returned
 * as is, so later edits to it are visible through getNetworkInterfaces.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces;

import java.util.List;

/**
 * The host-supplied value for NetworkInterfacesCollectorEx.
 */
public final class NetworkInterfacesModelEx {
    private final List<NetworkInterfaceModelEx> networkInterfaces;

    public NetworkInterfacesModelEx(List<NetworkInterfaceModelEx> networkInterfaces) {
        this.networkInterfaces = networkInterfaces;
    }

    public final List<NetworkInterfaceModelEx> getNetworkInterfaces() {
        return this.networkInterfaces;
    }
}
