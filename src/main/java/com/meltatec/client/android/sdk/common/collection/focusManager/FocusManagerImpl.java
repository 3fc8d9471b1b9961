/*
 * Process-wide holder of the current focus element behind IFocusManager. The single INSTANCE reads
 * and writes a static atomic reference, so every caller sees the value set last, starting from a
 * placeholder with hash -1 and an empty id.
 */
package com.meltatec.client.android.sdk.common.collection.focusManager;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.Checks;

// Holds the currently focused UI element
public final class FocusManagerImpl implements IFocusManager {
    /**
     * Only instance, since the constructor is private; the reference it works on is static and
     * shared by the whole class.
     */
    public static final FocusManagerImpl INSTANCE = new FocusManagerImpl();

    // An atomic reference to the current focus element.
    private static AtomicReference<FocusElement> currentFocus = new AtomicReference<>(new FocusElement(-1, ""));

    private FocusManagerImpl() {
    }

    @Override
    public FocusElement getCurrentFocus() {
        FocusElement focusElement = currentFocus.get();
        Checks.checkNotNullExpressionValue(focusElement, "currentFocus.get()");
        return focusElement;
    }

    @Override
    public void setCurrentFocus(FocusElement focusElement) {
        Checks.checkParameterNotNull(focusElement, "focusElement");
        // Replaces the value unconditionally with no compare step, so when setters race, whichever
        // writes last wins.
        currentFocus.set(focusElement);
    }
}
