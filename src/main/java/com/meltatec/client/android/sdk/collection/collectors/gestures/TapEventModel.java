/*
 * A single tap at one point; its fields and five-element layout come from PointGestureEventModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

/**
 * One tap, sent positionally.
 */
public final class TapEventModel extends PointGestureEventModel {
    public TapEventModel(int contextID, long eventID, long timestamp, float x, float y) {
        super(contextID, eventID, timestamp, x, y);
    }
}
