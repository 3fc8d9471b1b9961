// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
// One captured face for one gesture: the camera frame's bytes, Base64.
package com.selrelix.didm_selfid_sdk.authenticator.model;

public class FaceTemplate {
    private final String gesture;
    private final String template;
    private String mock;

    public FaceTemplate(String gesture, String template) {
        this.gesture = gesture;
        this.template = template;
    }

    public void setMock(String mock) {
        this.mock = mock;
    }
}
