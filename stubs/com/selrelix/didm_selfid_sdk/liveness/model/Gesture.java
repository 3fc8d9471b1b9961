// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (an outside SDK with its own camera UI, not to be had).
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
