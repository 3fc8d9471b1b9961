/*
 * Holds two flags that the constructor sets once and the getters return unchanged, with no
 * checking or derivation.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.accessibilityEvents;

/**
 * The host-supplied value for AccessibilityEventsCollectorEx.
 */
public final class AccessibilityEventModelEx {
    private final boolean accesibility;
    private final boolean touchExploration;

    /**
     * Both values are primitive flags, so neither can be absent, and false is an ordinary value.
     */
    public AccessibilityEventModelEx(boolean accesibility, boolean touchExploration) {
        this.accesibility = accesibility;
        this.touchExploration = touchExploration;
    }

    public final boolean isAccesibility() {
        return this.accesibility;
    }

    public final boolean isTouchExploration() {
        return this.touchExploration;
    }
}
