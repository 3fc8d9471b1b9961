/*
 * Records one reading of the accessibility and touch-exploration switches with its context, event
 * id and time, and writes it as a five-element JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.accessibility;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Whether accessibility and touch exploration are on, sent positionally.
 */
public final class AccessibilityEventModel extends CollectionItem {
    private final int contextID;
    private final long eventID;
    private final long timestamp;
    private final boolean accessibility;
    private final boolean touchExploration;

    public AccessibilityEventModel(int contextID, long eventID, long timestamp, boolean accessibility, boolean touchExploration) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.accessibility = accessibility;
        this.touchExploration = touchExploration;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isTouchExploration() {
        return this.touchExploration;
    }

    /**
     * Order is fixed and read by position: context, event id, timestamp, accessibility, touch
     * exploration. Flags go out as JSON booleans, not numbers, so (3, 10, 1000, true, false) gives
     * [3,10,1000,true,false].
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID);
        arr.put(this.eventID);
        arr.put(this.timestamp);
        arr.put(this.accessibility);
        arr.put(this.touchExploration);
        return arr;
    }
}
