/*
 * Holds a fling gesture as four floats, a start point and a velocity on each axis, kept as given.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.flingEvent;

/**
 * The host-supplied value for FlingEventCollectorEx.
 */
public final class FlingEventModelEx {
    private final float startX;
    private final float startY;
    private final float velocityX;
    private final float velocityY;

    /**
     * Coordinates and velocities are not bounded or converted, so negative values, and whatever
     * unit the caller used, pass through to the getters unchanged.
     */
    public FlingEventModelEx(float startX, float startY, float velocityX, float velocityY) {
        this.startX = startX;
        this.startY = startY;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    public final float getStartX() {
        return this.startX;
    }

    public final float getStartY() {
        return this.startY;
    }

    public final float getVelocityX() {
        return this.velocityX;
    }

    public final float getVelocityY() {
        return this.velocityY;
    }
}
