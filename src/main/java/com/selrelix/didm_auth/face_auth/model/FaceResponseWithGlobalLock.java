package com.selrelix.didm_auth.face_auth.model;

/**
 * Represents the Facelivenessação response in the API, with a global lock.
 */
public class FaceResponseWithGlobalLock extends FaceResponse {

    /** The GlobalLock object. */
    private GlobalLock globalLock;

    /**
     * Null until set or filled in from parsed content.
     */
    public GlobalLock getGlobalLock() {
        return globalLock;
    }

    public FaceResponseWithGlobalLock setGlobalLock(GlobalLock globalLock) {
        this.globalLock = globalLock;
        return this;
    }
}
