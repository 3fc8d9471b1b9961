package com.meltatec.client.android.sdk.collection.collectors.callInfo;

/**
 * The phone's call state, in TelephonyManager's order; sent as the ordinal.
 */
public enum CallState {
    IDLE, RINGING, OFFHOOK
}
