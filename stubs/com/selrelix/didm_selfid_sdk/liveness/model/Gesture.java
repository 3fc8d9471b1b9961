// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
// The gestures the liveness challenge asks for; the stand-in ships no animation resources, so each resource id is 0.
package com.selrelix.didm_selfid_sdk.liveness.model;

public enum Gesture {
    SIDE_TO_SIDE,
    NEUTRAL,
    SMILE,
    BLINK;

    public int getResourceId() {
        return 0;
    }
}
