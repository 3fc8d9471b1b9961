/*
 * Holds one CallState that the constructor sets and getState returns as is.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.callInfo;

import com.meltatec.client.android.sdk.collection.collectors.callInfo.CallState;

/**
 * The host-supplied value for CallInfoCollectorEx.
 */
public final class CallInfoModelEx {
    private final CallState state;

    /**
     * Null is accepted and is returned unchanged by getState.
     */
    public CallInfoModelEx(CallState state) {
        this.state = state;
    }

    public final CallState getState() {
        return this.state;
    }
}
