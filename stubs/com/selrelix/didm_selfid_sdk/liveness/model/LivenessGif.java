// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

public class LivenessGif {
    private final int resourceId;

    public LivenessGif(int resourceId) {
        this.resourceId = resourceId;
    }
}
