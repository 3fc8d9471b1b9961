// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
// The liveness screen's settings; the challenge runs the gestures in the order given, each within the challenge duration.
package com.selrelix.didm_selfid_sdk.liveness.model;

import java.util.ArrayList;
import java.util.List;

public class LivenessConfigProperties {
    private List<GestureMessage> gestures = new ArrayList<>();
    /** Seconds allowed for the whole challenge. */
    private int challengeDuration;
    private LivenessProgressBar progressBar;
    private TipsConfig tipsConfig;
    private LivenessColor shapeBackground;
    private LivenessText nearbyMessage;
    private LivenessText exitMessage;
    private LivenessText successMessage;

    public List<GestureMessage> getGestures() {
        return gestures;
    }

    public LivenessConfigProperties setGestures(List<GestureMessage> gestures) {
        this.gestures = gestures;
        return this;
    }

    public int getChallengeDuration() {
        return challengeDuration;
    }

    public LivenessConfigProperties setChallengeDuration(int challengeDuration) {
        this.challengeDuration = challengeDuration;
        return this;
    }

    public LivenessConfigProperties setProgressBar(LivenessProgressBar progressBar) {
        this.progressBar = progressBar;
        return this;
    }

    public LivenessConfigProperties setTipsConfig(TipsConfig tipsConfig) {
        this.tipsConfig = tipsConfig;
        return this;
    }

    public LivenessConfigProperties setShapeBackground(LivenessColor shapeBackground) {
        this.shapeBackground = shapeBackground;
        return this;
    }

    public LivenessConfigProperties setNearbyMessage(LivenessText nearbyMessage) {
        this.nearbyMessage = nearbyMessage;
        return this;
    }

    public LivenessConfigProperties setExitMessage(LivenessText exitMessage) {
        this.exitMessage = exitMessage;
        return this;
    }

    public LivenessConfigProperties setSuccessMessage(LivenessText successMessage) {
        this.successMessage = successMessage;
        return this;
    }
}
