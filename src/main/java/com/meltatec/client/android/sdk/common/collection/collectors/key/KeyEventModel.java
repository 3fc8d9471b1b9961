/*
 * Holds one key event and writes it as a ten-slot JSON array in this order: context ID, event ID,
 * char code, timestamp, element ID, element hash, character, platform key code, meta state and
 * repeat count. Context ID, event ID, char code and character have setters, so they can be filled
 * in or replaced after construction.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.key;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One key typed into an element, sent positionally.
 */
public final class KeyEventModel extends CollectionItem {
    private Integer contextID;
    private Long eventID;
    private Integer charCode;
    private long timestamp;
    private String elementId;
    private int elementHash;
    private String character;
    private int platformKeyCode;
    private Integer metaState;
    private Integer repeatCount;

    public KeyEventModel(Integer contextID, Long eventID, Integer charCode, long timestamp, String elementId, int elementHash, String character, int platformKeyCode, Integer metaState, Integer repeatCount) {
        this.contextID = contextID;
        this.eventID = eventID;
        this.charCode = charCode;
        this.timestamp = timestamp;
        this.elementId = elementId;
        this.elementHash = elementHash;
        this.character = character;
        this.platformKeyCode = platformKeyCode;
        this.metaState = metaState;
        this.repeatCount = repeatCount;
    }

    /**
     * Kotlin's default-argument form: each set bit of mask leaves the matching parameter out.
     */
    public KeyEventModel(Integer contextID, Long eventID, Integer charCode, long timestamp, String elementId, int elementHash, String character, int platformKeyCode, Integer metaState, Integer repeatCount, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the n-th parameter: mask 8 gives a timestamp of 0 and mask 4 a null
        // char code. Bits on the primitives elementHash (32) and platformKeyCode (128) give 0.
        this((mask & 1) != 0 ? null : contextID,
                (mask & 2) != 0 ? null : eventID,
                (mask & 4) != 0 ? null : charCode,
                (mask & 8) != 0 ? 0 : timestamp,
                (mask & 16) != 0 ? null : elementId,
                (mask & 32) != 0 ? 0 : elementHash,
                (mask & 64) != 0 ? null : character,
                (mask & 128) != 0 ? 0 : platformKeyCode,
                (mask & 256) != 0 ? null : metaState,
                (mask & 512) != 0 ? null : repeatCount);
    }

    public final String getElementId() {
        return this.elementId;
    }

    public final String getCharacter() {
        return this.character;
    }

    public final void setContextID(int contextID) {
        this.contextID = contextID;
    }

    public final void setEventID(long eventID) {
        this.eventID = eventID;
    }

    public final void setCharCode(char charCode) {
        // Stores the char's numeric code, not the char: 'a' is kept as 97 and sent as a number.
        this.charCode = (int) charCode;
    }

    /**
     * Character and char code are separate fields; setting one leaves the other as it was.
     */
    public final void setCharacter(String character) {
        this.character = character;
    }

    @Override
    public JSONArray toJSONArray() {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID == null ? JSONObject.NULL : this.contextID);
        arr.put(this.eventID == null ? JSONObject.NULL : this.eventID);
        // Null boxed fields go out as JSON null, so each later value stays at its index.
        arr.put(this.charCode == null ? JSONObject.NULL : this.charCode);
        arr.put(this.timestamp);
        arr.put(clearNull(this.elementId));
        // elementHash and platformKeyCode are primitives, so they are always numbers, and 0 when
        // left out.
        arr.put(this.elementHash);
        arr.put(clearNull(this.character));
        arr.put(this.platformKeyCode);
        arr.put(this.metaState == null ? JSONObject.NULL : this.metaState);
        arr.put(this.repeatCount == null ? JSONObject.NULL : this.repeatCount);
        return arr;
    }
}
