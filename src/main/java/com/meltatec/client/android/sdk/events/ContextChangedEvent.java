package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

import unnamed.Checks;

/**
 * An event which is passed to registered handlers when the current context (activity/fragment class) associated with the current user action changes (for example, user navigated in app from one screen to the other)
 */
public final class ContextChangedEvent implements IEvent {
    private final String className; // The full class name (with package) of the current activity/fragment
    private final String contextName; // The current activity/fragment displayable context name.


    /**
     * Both names are required parameters, but emptiness is not checked, so an empty class or
     * context name passes through unchanged. Nothing here ties contextName to className.
     */
    public ContextChangedEvent(String className, String contextName) {
        Checks.checkNotNullParameter(className, "className");
        Checks.checkNotNullParameter(contextName, "contextName");

        this.className = className;
        this.contextName = contextName;
    }


    /**
     * Returns the full class name (with package) of the current activity/fragment.
     */
    public final String getClassName() {
        return this.className;
    }


    /**
     * Returns the current activity/fragment displayable context name.
     */
    public final String getContextName() {
        return this.contextName;
    }
}
