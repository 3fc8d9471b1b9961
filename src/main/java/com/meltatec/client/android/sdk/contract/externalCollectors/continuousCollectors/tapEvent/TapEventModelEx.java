/*
 * Holds a tap point: x and y floats set once and read back unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.tapEvent;

/**
 * The host-supplied value for TapEventCollectorEx.
 */
public final class TapEventModelEx {
    private final float x;
    private final float y;

    /**
     * No bounds or conversion are applied to the coordinates.
     */
    public TapEventModelEx(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
