package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.events.IEvent;

import unnamed.Checks;

public final class NewSessionStartedEvent implements IEvent {
    private final String sessionID;

    /**
     * Initialize a new instance of the {@link NewSessionStartedEvent} class.
     */
    public NewSessionStartedEvent(String sessionID) {
        // Null is checked as a parameter, but empty or malformed IDs are not; the ID is stored
        // exactly as given.
        Checks.checkNotNullParameter(sessionID, "sessionID");

        this.sessionID = sessionID;
    }

    /**
     * Gets the newly generated session ID.
     */
    public final String getSessionID() {
        return this.sessionID;
    }
}
