/*
 * Holds one model string, stored without checks and returned unchanged by getModel.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.model;

/**
 * The host-supplied value for DeviceModelCollectorEx.
 */
public final class DeviceModelModelEx {
    private final String model;

    public DeviceModelModelEx(String model) {
        this.model = model;
    }

    public final String getModel() {
        return this.model;
    }
}
