// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.liveness.model;

public class TipsConfig {
    private final boolean enabled;
    private int resourceId;
    private long time;

    public TipsConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public TipsConfig setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public TipsConfig setTime(long time) {
        this.time = time;
        return this;
    }
}
