/*
 * Holds a pinch gesture as a point and a scale factor, all floats returned as given.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.pinchEvent;

/**
 * The host-supplied value for PinchEventCollectorEx.
 */
public final class PinchEventModelEx {
    private final float x;
    private final float y;
    private final float scale;

    /**
     * scale is passed through with no check, so a zero or negative value is kept.
     */
    public PinchEventModelEx(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final float getScale() {
        return this.scale;
    }
}
