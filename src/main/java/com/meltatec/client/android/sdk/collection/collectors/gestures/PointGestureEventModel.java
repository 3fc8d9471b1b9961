/*
 * Shared base for single-point gestures. It stores context, event id, time and coordinates, and
 * the tap and long-press models inherit its serializer unchanged, so both share one layout.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * A gesture at one point (a tap or a long press), sent positionally: context, event id, time, x, y.
 */
abstract class PointGestureEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final float x;
    private final float y;

    /**
     * Package-private, so only models in this package can extend it.
     */
    PointGestureEventModel(int contextID, long eventID, long timestamp, float x, float y) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
    }

    /**
     * For example, (1, 7, 900, 12.5f, 3.25f) gives [1,7,900,12.5,3.25], since both coordinates are
     * exact in float.
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID);
        arr.put(this.eventID);
        arr.put(this.timestamp);
        arr.put((double) this.x);
        arr.put((double) this.y);
        return arr;
    }
}
