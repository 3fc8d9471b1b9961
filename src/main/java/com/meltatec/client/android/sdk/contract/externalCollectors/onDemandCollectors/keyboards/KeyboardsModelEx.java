/*
 * Holds the list of keyboard names by reference, not as a copy. getKeyboards returns that same
 * list, so outside changes show through.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.keyboards;

import java.util.List;

/**
 * The host-supplied value for KeyboardsCollectorEx.
 */
public final class KeyboardsModelEx {
    private final List<String> keyboards;

    public KeyboardsModelEx(List<String> keyboards) {
        this.keyboards = keyboards;
    }

    public final List<String> getKeyboards() {
        return this.keyboards;
    }
}
