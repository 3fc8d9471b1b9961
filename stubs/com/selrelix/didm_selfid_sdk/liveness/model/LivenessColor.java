// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

import android.graphics.Color;

public class LivenessColor {
    private final int color;

    /** A colour given as "#RRGGBB" or "#AARRGGBB". */
    public LivenessColor(String color) {
        this.color = Color.parseColor(color);
    }

    public int getColor() {
        return color;
    }
}
