// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (an outside SDK with its own camera UI, not to be had).
package com.selrelix.didm_selfid_sdk.liveness.model;

public class LivenessProgressBar {
    private final LivenessColor color;

    public LivenessProgressBar(LivenessColor color) {
        this.color = color;
    }
}
