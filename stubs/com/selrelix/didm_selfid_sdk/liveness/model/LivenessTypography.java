// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

/** A font resource (0: the default font). */
public class LivenessTypography {
    private int resourceId;

    public int getResourceId() {
        return resourceId;
    }

    public LivenessTypography setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }
}
