package com.selrelix.didm_auth.face_auth.model;

/**
 * Represents the Facelivenessação response in the API, with the remaining failed attempts.
 */
public class FaceResponseWithAttempts extends FaceResponse {

    /** The remaining failed attempts. */
    private int remainingFailedAttempts;

    /**
     * A primitive, so an absent value and a real zero both read as 0 and cannot be told apart.
     */
    public int getRemainingFailedAttempts() {
        return remainingFailedAttempts;
    }

    public FaceResponseWithAttempts setRemainingFailedAttempts(int remainingFailedAttempts) {
        this.remainingFailedAttempts = remainingFailedAttempts;
        return this;
    }
}
