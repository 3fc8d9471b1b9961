/*
 * Holds a list of IP strings by reference. The constructor does not copy it, so getIpList returns
 * the caller's own list.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.ip;

import java.util.List;

/**
 * The host-supplied value for LocalIPCollectorEx.
 */
public final class LocalIPModelEx {
    private final List<String> ipList;

    public LocalIPModelEx(List<String> ipList) {
        this.ipList = ipList;
    }

    public final List<String> getIpList() {
        return this.ipList;
    }
}
