/*
 * Immutable pair of a hash code and a non-null id describing one focusable UI element;
 * FocusManagerImpl stores the current one.
 */
package com.meltatec.client.android.sdk.common.collection.focusManager;

import unnamed.Checks;

// Represents the currently focused UI element
public final class FocusElement {
    private final int hash;
    private final String id;

    public FocusElement(int hash, String id) {
        Checks.checkParameterNotNull(id, "id");
        this.hash = hash;
        this.id = id;
    }

    public final int getHash() {
        return this.hash;
    }

    public final String getId() {
        return this.id;
    }
}
