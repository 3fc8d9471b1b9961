/*
 * Holds one element's description and writes it as an eighteen-slot JSON array in this order:
 * context ID, type, event ID, element ID, hash, widget type, width, height, x, y, hint, tag,
 * level, input type, parent ID, value, timestamp and length. The constructor takes its parameters
 * in the same order, so a new field has to go into both at the same place. Context ID, event ID,
 * length and value are the only fields that can change after construction.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.elements;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One element on screen with its place and size, sent positionally.
 */
public final class ElementModel extends CollectionItem {
    private Integer contextID;
    /**
     * A plain int, so unlike the boxed fields it is always sent as a number and never as null.
     */
    private int type;
    private Long eventID;
    private String elementId;
    private Integer hash;
    private String widgetType;
    private Integer width;
    private Integer height;
    private Integer x;
    private Integer y;
    private String hint;
    private String tag;
    private Integer level;
    private Integer inputType;
    private String parentId;
    private String elementValue;
    private long timestamp;
    private Integer length;

    public ElementModel(Integer contextID, int type, Long eventID, String elementId, Integer hash, String widgetType, Integer width, Integer height, Integer x, Integer y, String hint, String tag, Integer level, Integer inputType, String parentId, String elementValue, long timestamp, Integer length) {
        this.contextID = contextID;
        this.type = type;
        this.eventID = eventID;
        this.elementId = elementId;
        this.hash = hash;
        this.widgetType = widgetType;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.hint = hint;
        this.tag = tag;
        this.level = level;
        this.inputType = inputType;
        this.parentId = parentId;
        this.elementValue = elementValue;
        this.timestamp = timestamp;
        this.length = length;
    }

    /**
     * Kotlin's default-argument form: each set bit of mask leaves the matching parameter out.
     */
    public ElementModel(Integer contextID, int type, Long eventID, String elementId, Integer hash, String widgetType, Integer width, Integer height, Integer x, Integer y, String hint, String tag, Integer level, Integer inputType, String parentId, String elementValue, long timestamp, Integer length, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the n-th parameter in order: 1 is context ID, 2 is type, and so on up
        // to 131072 for length. For example, mask 65536 + 131072 gives a timestamp of 0 and a null
        // length; bits on primitives give 0, bits on the others give null.
        this((mask & 1) != 0 ? null : contextID,
                (mask & 2) != 0 ? 0 : type,
                (mask & 4) != 0 ? null : eventID,
                (mask & 8) != 0 ? null : elementId,
                (mask & 16) != 0 ? null : hash,
                (mask & 32) != 0 ? null : widgetType,
                (mask & 64) != 0 ? null : width,
                (mask & 128) != 0 ? null : height,
                (mask & 256) != 0 ? null : x,
                (mask & 512) != 0 ? null : y,
                (mask & 1024) != 0 ? null : hint,
                (mask & 2048) != 0 ? null : tag,
                (mask & 4096) != 0 ? null : level,
                (mask & 8192) != 0 ? null : inputType,
                (mask & 16384) != 0 ? null : parentId,
                (mask & 32768) != 0 ? null : elementValue,
                (mask & 65536) != 0 ? 0 : timestamp,
                (mask & 131072) != 0 ? null : length);
    }

    public final int getType() {
        return this.type;
    }

    public final String getElementId() {
        return this.elementId;
    }

    public final String getWidgetType() {
        return this.widgetType;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final Integer getX() {
        return this.x;
    }

    public final Integer getY() {
        return this.y;
    }

    public final String getElementValue() {
        return this.elementValue;
    }

    /**
     * The setters take primitives, so a value set through them can't be reset to null.
     */
    public final void setContextID(int contextID) {
        this.contextID = contextID;
    }

    public final void setEventID(long eventID) {
        this.eventID = eventID;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final void setElementValue(String elementValue) {
        this.elementValue = elementValue;
    }

    @Override
    public JSONArray toJSONArray() {
        JSONArray arr = new JSONArray();
        // Null boxed fields are written as JSON null so that every later value stays at its index.
        arr.put(this.contextID == null ? JSONObject.NULL : this.contextID);
        arr.put(this.type);
        arr.put(this.eventID == null ? JSONObject.NULL : this.eventID);
        // Strings go through clearNull from CollectionItem rather than the null check used for the
        // numbers.
        arr.put(clearNull(this.elementId));
        arr.put(this.hash == null ? JSONObject.NULL : this.hash);
        arr.put(clearNull(this.widgetType));
        arr.put(this.width == null ? JSONObject.NULL : this.width);
        arr.put(this.height == null ? JSONObject.NULL : this.height);
        arr.put(this.x == null ? JSONObject.NULL : this.x);
        arr.put(this.y == null ? JSONObject.NULL : this.y);
        arr.put(clearNull(this.hint));
        arr.put(clearNull(this.tag));
        arr.put(this.level == null ? JSONObject.NULL : this.level);
        arr.put(this.inputType == null ? JSONObject.NULL : this.inputType);
        arr.put(clearNull(this.parentId));
        arr.put(clearNull(this.elementValue));
        // timestamp is a primitive, so it is always a number; it is 0 only when the mask
        // constructor leaves it out.
        arr.put(this.timestamp);
        arr.put(this.length == null ? JSONObject.NULL : this.length);
        return arr;
    }
}
