/*
 * Holds one hardware string, stored as passed, including null, and returned unchanged by
 * getHardware.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.hardware;

/**
 * The host-supplied value for DeviceHardwareCollectorEx.
 */
public final class DeviceHardwareModelEx {
    private final String hardware;

    public DeviceHardwareModelEx(String hardware) {
        this.hardware = hardware;
    }

    public final String getHardware() {
        return this.hardware;
    }
}
