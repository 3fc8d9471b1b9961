/*
 * Holds one element event and writes it as a nine-slot JSON array in this order: context ID, event
 * ID, timestamp, element ID, type ordinal, hash, name, length, value. Context ID, event ID, length
 * and value have setters, so an event can be built first and completed before it is queued.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.elements;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One focus, input or click on an element, sent positionally; the event type as its ordinal.
 */
public final class ElementEventModel extends CollectionItem {
    private Integer contextID;
    private Long eventID;
    private long timestamp;
    private String elementId;
    private ElementEventType type;
    private int hash;
    private String elementName;
    private Integer length;
    private String elementValue;

    public ElementEventModel(Integer contextID, Long eventID, long timestamp, String elementId, ElementEventType type, int hash, String elementName, Integer length, String elementValue) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.elementId = elementId;
        this.type = type;
        this.hash = hash;
        this.elementName = elementName;
        this.length = length;
        this.elementValue = elementValue;
    }

    /**
     * Kotlin's default-argument form: each set bit of mask leaves the matching parameter out.
     */
    public ElementEventModel(Integer contextID, Long eventID, long timestamp, String elementId, ElementEventType type, int hash, String elementName, Integer length, String elementValue, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the n-th parameter. For example, mask 3 (1 + 2) gives null context and
        // event IDs, while a set bit on a primitive, such as 4, gives a timestamp of 0.
        this((mask & 1) != 0 ? null : contextID,
                (mask & 2) != 0 ? null : eventID,
                (mask & 4) != 0 ? 0 : timestamp,
                (mask & 8) != 0 ? null : elementId,
                (mask & 16) != 0 ? null : type,
                (mask & 32) != 0 ? 0 : hash,
                (mask & 64) != 0 ? null : elementName,
                (mask & 128) != 0 ? null : length,
                (mask & 256) != 0 ? null : elementValue);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getElementId() {
        return this.elementId;
    }

    public final ElementEventType getType() {
        return this.type;
    }

    public final int getHash() {
        return this.hash;
    }

    public final String getElementValue() {
        return this.elementValue;
    }

    /**
     * Takes an int, so once it is set the context ID can't go back to null.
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
        // Unset boxed fields are written as JSON null, so each value keeps its slot; dropping a
        // slot would shift every later field.
        arr.put(this.contextID == null ? JSONObject.NULL : this.contextID);
        arr.put(this.eventID == null ? JSONObject.NULL : this.eventID);
        arr.put(this.timestamp);
        arr.put(clearNull(this.elementId));
        // The ordinal is sent, not the name: CLICK goes out as 2, so reordering ElementEventType
        // changes what is sent.
        arr.put(this.type == null ? JSONObject.NULL : this.type.ordinal());
        arr.put(this.hash);
        arr.put(clearNull(this.elementName));
        arr.put(this.length == null ? JSONObject.NULL : this.length);
        arr.put(clearNull(this.elementValue));
        return arr;
    }
}
