// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (an outside SDK with its own camera UI, not to be had).
package com.selrelix.didm_selfid_sdk.liveness.model;

public class LivenessGif {
    private final int resourceId;

    public LivenessGif(int resourceId) {
        this.resourceId = resourceId;
    }
}
