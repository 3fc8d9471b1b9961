/*
 * Holds one OS string, stored and returned unchanged with no checks.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.os;

/**
 * The host-supplied value for OSCollectorEx.
 */
public final class OSModelEx {
    private final String os;

    public OSModelEx(String os) {
        this.os = os;
    }

    public final String getOs() {
        return this.os;
    }
}
