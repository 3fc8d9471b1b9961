/*
 * Describes one SIM: a carrier name and three code strings, each stored as passed and returned
 * unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData;

/**
 * The host-supplied value for SimDataCollectorEx and each SIM of MultiSimDataModelEx.
 */
public final class SimDataModelEx {
    private final String carrierName;
    private final String isoCountryCode;
    private final String mobileCountryCode;
    private final String mobileNetworkCode;

    /**
     * The codes are kept as strings, so leading zeros survive, for example a network code of "01"
     * stays "01" rather than becoming 1. Nothing checks their length or format, and null or empty
     * values are accepted.
     */
    public SimDataModelEx(String carrierName, String isoCountryCode, String mobileCountryCode, String mobileNetworkCode) {
        this.carrierName = carrierName;
        this.isoCountryCode = isoCountryCode;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNetworkCode = mobileNetworkCode;
    }

    public final String getCarrierName() {
        return this.carrierName;
    }

    public final String getIsoCountryCode() {
        return this.isoCountryCode;
    }

    public final String getMobileCountryCode() {
        return this.mobileCountryCode;
    }

    public final String getMobileNetworkCode() {
        return this.mobileNetworkCode;
    }
}
