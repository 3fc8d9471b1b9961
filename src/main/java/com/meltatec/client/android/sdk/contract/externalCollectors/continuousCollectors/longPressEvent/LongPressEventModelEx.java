/*
 * Holds the point of a long press: x and y floats set once and returned unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.longPressEvent;

/**
 * The host-supplied value for LongPressCollectorEx.
 */
public final class LongPressEventModelEx {
    private final float x;
    private final float y;

    /**
     * The coordinates are neither bounded nor converted.
     */
    public LongPressEventModelEx(float x, float y) {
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
