/*
 * Immutable record of one element event: its type, a hash, a length and the element value. The
 * type and the value must not be null.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements;

import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventType;

import unnamed.Checks;

public final class ElementEventData {

    private final ElementEventType type;
    private final int hash;
    private final int length;
    private final String elementValue;

    /**
     * Hash and length are stored exactly as passed, with no range check and no check against
     * elementValue.
     */
    public ElementEventData(ElementEventType type, int hash, int length, String elementValue) {
        Checks.checkParameterNotNull((Object) type, "type");
        Checks.checkParameterNotNull((Object) elementValue, "elementValue");
        this.type = type;
        this.hash = hash;
        this.length = length;
        this.elementValue = elementValue;
    }

    public final int getHash() {
        return this.hash;
    }

    public final int getLength() {
        return this.length;
    }

    public final String getElementValue() {
        return this.elementValue;
    }

    public final ElementEventType getType() {
        return this.type;
    }
}
