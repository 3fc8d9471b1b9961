/*
 * An immutable int x, y pair; masking returns a new (0, 0) instance instead of changing an
 * existing one.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.touch;

public final class TouchLocation {
    private final int x;
    private final int y;

    public TouchLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }
}
