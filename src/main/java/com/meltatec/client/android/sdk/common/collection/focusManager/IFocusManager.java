package com.meltatec.client.android.sdk.common.collection.focusManager;

/**
 * The shown implementation keeps one process-wide focus value for all callers.
 */
public interface IFocusManager {
    /**
     * Gets the current focus element.
     * @return The current focus element.
     */
    FocusElement getCurrentFocus();

    /**
     * Sets the current focus element.
     * @param focusElement The new focus element to set.
     */
    void setCurrentFocus(FocusElement focusElement);
}
