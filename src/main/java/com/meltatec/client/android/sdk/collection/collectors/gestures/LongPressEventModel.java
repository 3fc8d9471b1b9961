package com.meltatec.client.android.sdk.collection.collectors.gestures;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * One long press, sent positionally.
 */
public final class LongPressEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final float x;
    private final float y;

    public LongPressEventModel(int contextID, long eventID, long timestamp, float x, float y) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
    }

    public final int getContextID() {
        return this.contextID;
    }

    public final long getEventID() {
        return this.eventID;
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
