// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

/** A colour as "#AARRGGBB" / "#RRGGBB" text. */
public class LivenessColor {
    private final String color;

    public LivenessColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
