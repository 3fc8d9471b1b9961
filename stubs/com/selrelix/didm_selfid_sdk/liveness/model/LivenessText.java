// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

public class LivenessText {
    private final String text;
    private LivenessColor color;
    private int size;
    private LivenessTypography typography;

    public LivenessText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public LivenessText setColor(LivenessColor color) {
        this.color = color;
        return this;
    }

    public LivenessText setSize(int size) {
        this.size = size;
        return this;
    }

    public LivenessText setTypography(LivenessTypography typography) {
        this.typography = typography;
        return this;
    }
}
