/*
 * Holds one touch sample and writes it as a fifteen-slot JSON array in this order: context ID,
 * event ID, timestamp, event type, id, x, y, device ID, touch major, touch minor, size, source,
 * pressure, raw pressure and orientation. The constructor takes the same order. Context ID, event
 * ID, x, y and size have setters, so position and size can be replaced after the sample is built.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.touch;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One touch-down or touch-up, sent positionally; type and source as ordinals.
 */
public final class TouchEventModel extends CollectionItem {
    private Integer contextID;
    private Long eventID;
    private long timestamp;
    private Integer eventType;
    private int id;
    private Integer x;
    private Integer y;
    private Integer deviceId;
    private Double touchMajor;
    private Double touchMinor;
    /**
     * Declared as Number, so it holds whatever numeric type it was given, and it is put into the
     * array as it is.
     */
    private Number size;
    private Integer source;
    private Double pressure;
    private Double rawPressure;
    private Double orientation;

    public TouchEventModel(Integer contextID, Long eventID, long timestamp, Integer eventType, int id, Integer x, Integer y, Integer deviceId, Double touchMajor, Double touchMinor, Number size, Integer source, Double pressure, Double rawPressure, Double orientation) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.id = id;
        this.x = x;
        this.y = y;
        this.deviceId = deviceId;
        this.touchMajor = touchMajor;
        this.touchMinor = touchMinor;
        this.size = size;
        this.source = source;
        this.pressure = pressure;
        this.rawPressure = rawPressure;
        this.orientation = orientation;
    }

    /**
     * Kotlin's default-argument form: each set bit of mask leaves the matching parameter out.
     */
    public TouchEventModel(Integer contextID, Long eventID, long timestamp, Integer eventType, int id, Integer x, Integer y, Integer deviceId, Double touchMajor, Double touchMinor, Number size, Integer source, Double pressure, Double rawPressure, Double orientation, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the n-th parameter: 1 is context ID, 4 is timestamp, 16 is id, and so
        // on up to 16384 for orientation. For example, mask 32 + 64 leaves x and y null; bits on
        // the primitives timestamp and id give 0.
        this((mask & 1) != 0 ? null : contextID,
                (mask & 2) != 0 ? null : eventID,
                (mask & 4) != 0 ? 0 : timestamp,
                (mask & 8) != 0 ? null : eventType,
                (mask & 16) != 0 ? 0 : id,
                (mask & 32) != 0 ? null : x,
                (mask & 64) != 0 ? null : y,
                (mask & 128) != 0 ? null : deviceId,
                (mask & 256) != 0 ? null : touchMajor,
                (mask & 512) != 0 ? null : touchMinor,
                (mask & 1024) != 0 ? null : size,
                (mask & 2048) != 0 ? null : source,
                (mask & 4096) != 0 ? null : pressure,
                (mask & 8192) != 0 ? null : rawPressure,
                (mask & 16384) != 0 ? null : orientation);
    }

    /**
     * The getters return boxed values, so callers get null for any field that was never set.
     */
    public final Integer getEventType() {
        return this.eventType;
    }

    public final Integer getX() {
        return this.x;
    }

    public final Integer getY() {
        return this.y;
    }

    public final Number getSize() {
        return this.size;
    }

    public final Integer getSource() {
        return this.source;
    }

    public final void setContextID(int contextID) {
        this.contextID = contextID;
    }

    public final void setEventID(long eventID) {
        this.eventID = eventID;
    }

    /**
     * These setters take ints, so coordinates are whole numbers and, once set, can't go back to
     * null.
     */
    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    /**
     * The double is boxed to a Double, so after this call size holds a Double, whatever type the
     * constructor stored.
     */
    public final void setSize(double size) {
        this.size = (Number) size;
    }

    @Override
    public JSONArray toJSONArray() {
        JSONArray arr = new JSONArray();
        // Null boxed fields go out as JSON null, so each later value keeps its index; only
        // timestamp and id are always numbers.
        arr.put(this.contextID == null ? JSONObject.NULL : this.contextID);
        arr.put(this.eventID == null ? JSONObject.NULL : this.eventID);
        arr.put(this.timestamp);
        arr.put(this.eventType == null ? JSONObject.NULL : this.eventType);
        arr.put(this.id);
        arr.put(this.x == null ? JSONObject.NULL : this.x);
        arr.put(this.y == null ? JSONObject.NULL : this.y);
        arr.put(this.deviceId == null ? JSONObject.NULL : this.deviceId);
        arr.put(this.touchMajor == null ? JSONObject.NULL : this.touchMajor);
        arr.put(this.touchMinor == null ? JSONObject.NULL : this.touchMinor);
        arr.put(this.size == null ? JSONObject.NULL : this.size);
        arr.put(this.source == null ? JSONObject.NULL : this.source);
        arr.put(this.pressure == null ? JSONObject.NULL : this.pressure);
        arr.put(this.rawPressure == null ? JSONObject.NULL : this.rawPressure);
        arr.put(this.orientation == null ? JSONObject.NULL : this.orientation);
        return arr;
    }
}
