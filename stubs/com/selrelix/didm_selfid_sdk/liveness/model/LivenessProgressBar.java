// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

public class LivenessProgressBar {
    private final LivenessColor color;

    public LivenessProgressBar(LivenessColor color) {
        this.color = color;
    }
}
