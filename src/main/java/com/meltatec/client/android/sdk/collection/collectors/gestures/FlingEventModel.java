/*
 * Records one fling by its start point and its velocity on both axes, with context, event id and
 * time, and writes them as a seven-element JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * One fling, sent positionally.
 */
public final class FlingEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final float startX;
    private final float startY;
    private final float velocityX;
    private final float velocityY;

    public FlingEventModel(int contextID, long eventID, long timestamp, float startX, float startY, float velocityX, float velocityY) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.startX = startX;
        this.startY = startY;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    public final long getTimestamp() {
        return this.timestamp;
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

    /**
     * Order is context, event id, timestamp, start x, start y, velocity x, velocity y. Floats are
     * widened to double, so 0.1f is written as 0.10000000149011612. JSONArray.put(double) throws
     * JSONException for NaN or infinite values, which is why this method declares it.
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID);
        arr.put(this.eventID);
        arr.put(this.timestamp);
        arr.put((double) this.startX);
        arr.put((double) this.startY);
        arr.put((double) this.velocityX);
        arr.put((double) this.velocityY);
        return arr;
    }
}
