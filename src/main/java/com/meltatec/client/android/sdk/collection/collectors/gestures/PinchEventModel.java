/*
 * Records one pinch by its point and scale factor, with context, event id and time, written as a
 * six-element JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * One pinch, sent positionally.
 */
public final class PinchEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final float x;
    private final float y;
    private final float scale;

    public PinchEventModel(int contextID, long eventID, long timestamp, float x, float y, float scale) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    public final long getTimestamp() {
        return this.timestamp;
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

    /**
     * Uses the same leading layout as the point gestures (context, event id, timestamp, x, y) with
     * the scale appended last. Each float is widened to double, and a NaN or infinite value makes
     * put throw JSONException.
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID);
        arr.put(this.eventID);
        arr.put(this.timestamp);
        arr.put((double) this.x);
        arr.put((double) this.y);
        arr.put((double) this.scale);
        return arr;
    }
}
