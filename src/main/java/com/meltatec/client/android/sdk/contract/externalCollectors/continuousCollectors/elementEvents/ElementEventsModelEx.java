/*
 * Holds an element event: its ElementEventType, an int hash, and the element's ID and value as
 * strings. All are set once and returned unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.elementEvents;

import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventType;

/**
 * The host-supplied value for ElementEventsCollectorEx.
 */
public final class ElementEventsModelEx {
    private final ElementEventType type;
    /**
     * The hash is an int supplied by the caller, and this class does not compute it.
     */
    private final int hash;
    private final String elementID;
    private final String elementValue;

    /**
     * Nothing here masks or clears elementValue, so it is stored exactly as passed.
     */
    public ElementEventsModelEx(ElementEventType type, int hash, String elementID, String elementValue) {
        this.type = type;
        this.hash = hash;
        this.elementID = elementID;
        this.elementValue = elementValue;
    }

    public final ElementEventType getType() {
        return this.type;
    }

    public final int getHash() {
        return this.hash;
    }

    public final String getElementID() {
        return this.elementID;
    }

    public final String getElementValue() {
        return this.elementValue;
    }
}
