/*
 * Holds a clipboard event's type and text, both stored as given and returned unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.clipboard;

import com.meltatec.client.android.sdk.collection.collectors.clipboard.ClipEventType;

/**
 * The host-supplied value for ClipBoardEventsCollectorEx.
 */
public final class ClipboardEventModelEx {
    private final ClipEventType eventType;
    private final String text;

    /**
     * The text is kept exactly as passed. Nothing here masks it, trims it or rejects null, so
     * whatever is passed is what getText returns.
     */
    public ClipboardEventModelEx(ClipEventType eventType, String text) {
        this.eventType = eventType;
        this.text = text;
    }

    public final ClipEventType getEventType() {
        return this.eventType;
    }

    public final String getText() {
        return this.text;
    }
}
