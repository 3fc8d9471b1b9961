/*
 * Holds one manufacturer string, set by the constructor without checks and returned unchanged, so
 * null or empty values pass through.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.manufacturer;

/**
 * The host-supplied value for DeviceManufacturerCollectorEx.
 */
public final class DeviceManufacturerModelEx {
    private final String manufacturer;

    public DeviceManufacturerModelEx(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }
}
