// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.authenticator.model;

/** One captured face template; mock names the gesture it was taken with. */
public class FaceTemplate {
    private final String template;
    private String mock;

    public FaceTemplate(String template) {
        this.template = template;
    }

    public String getTemplate() {
        return template;
    }

    public String getMock() {
        return mock;
    }

    public void setMock(String mock) {
        this.mock = mock;
    }
}
