/*
 * Holds one product string. The constructor stores it without checks and getProduct returns it
 * unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.product;

/**
 * The host-supplied value for DeviceProductCollectorEx.
 */
public final class DeviceProductModelEx {
    private final String product;

    public DeviceProductModelEx(String product) {
        this.product = product;
    }

    public final String getProduct() {
        return this.product;
    }
}
