/*
 * An immutable float x, y pair; masking swaps in a new (0, 0) instance because these fields can't
 * be changed.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.gestures;

public final class GestureLocation {
    private final float x;
    private final float y;

    public GestureLocation(float x, float y) {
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
