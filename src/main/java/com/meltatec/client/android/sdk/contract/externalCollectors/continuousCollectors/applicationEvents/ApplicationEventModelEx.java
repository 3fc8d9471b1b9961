/*
 * Holds one ApplicationLocation that the constructor stores and the getter returns as is.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.applicationEvents;

import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationLocation;

/**
 * The host-supplied value for ApplicationEventsCollectorEx.
 */
public final class ApplicationEventModelEx {
    private final ApplicationLocation applicationLocation;

    /**
     * Null is not rejected here, so getApplicationLocation returns whatever was passed, including
     * null.
     */
    public ApplicationEventModelEx(ApplicationLocation applicationLocation) {
        this.applicationLocation = applicationLocation;
    }

    public final ApplicationLocation getApplicationLocation() {
        return this.applicationLocation;
    }
}
