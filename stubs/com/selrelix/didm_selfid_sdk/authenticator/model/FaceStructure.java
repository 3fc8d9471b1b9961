// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (camera UI and face capture), which can't be
// had: only the members the app uses.
package com.selrelix.didm_selfid_sdk.authenticator.model;

import java.util.List;

public class FaceStructure {
    private final List<FaceTemplate> faceTemplates;

    public FaceStructure(List<FaceTemplate> faceTemplates) {
        this.faceTemplates = faceTemplates;
    }

    public List<FaceTemplate> getFaceTemplates() {
        return faceTemplates;
    }
}
