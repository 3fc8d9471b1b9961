/*
 * A long press at one point; its fields and five-element layout come from PointGestureEventModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

/**
 * One long press, sent positionally.
 */
public final class LongPressEventModel extends PointGestureEventModel {
    public LongPressEventModel(int contextID, long eventID, long timestamp, float x, float y) {
        super(contextID, eventID, timestamp, x, y);
    }
}
