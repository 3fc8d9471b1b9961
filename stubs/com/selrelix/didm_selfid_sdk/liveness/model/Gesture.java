// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

/** The gestures a liveness challenge asks for; each has an animation resource (0: none here). */
public enum Gesture {
    SIDE_TO_SIDE,
    NEUTRAL,
    SMILE,
    BLINK;

    public int getResourceId() {
        return 0;
    }
}
