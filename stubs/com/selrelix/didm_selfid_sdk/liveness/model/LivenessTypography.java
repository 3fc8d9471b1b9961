// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

public class LivenessTypography {
    /** 0: the system font. */
    private int resourceId;

    public int getResourceId() {
        return resourceId;
    }

    public LivenessTypography setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }
}
