package com.meltatec.client.android.sdk.collection.collectors.simData;

/**
 * How many SIMs the device holds; sent as the ordinal.
 */
public enum SimType {
    SINGLE, DUAL, MULTI
}
