/*
 * Holds a battery snapshot of three values, each set once by the constructor and returned
 * unchanged, with no range or consistency check.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.batteryStatus;

/**
 * The host-supplied value for BatteryStatusCollectorEx.
 */
public final class BatteryStatusModelEx {
    private final float chargeLevel;
    private final boolean charging;
    private final int powerSource;

    /**
     * chargeLevel is a raw float and powerSource a raw int, and neither is mapped or bounded here.
     * charging is not checked against powerSource, so the values reach readers exactly as passed.
     */
    public BatteryStatusModelEx(float chargeLevel, boolean charging, int powerSource) {
        this.chargeLevel = chargeLevel;
        this.charging = charging;
        this.powerSource = powerSource;
    }

    public final float getChargeLevel() {
        return this.chargeLevel;
    }

    public final boolean isCharging() {
        return this.charging;
    }

    public final int getPowerSource() {
        return this.powerSource;
    }
}
