// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

public class GestureMessage {
    private final Gesture gesture;
    private LivenessText text;
    private LivenessGif gif;

    public GestureMessage(Gesture gesture) {
        this.gesture = gesture;
    }

    public Gesture getGesture() {
        return gesture;
    }

    public GestureMessage setText(LivenessText text) {
        this.text = text;
        return this;
    }

    public GestureMessage setGif(LivenessGif gif) {
        this.gif = gif;
        return this;
    }
}
