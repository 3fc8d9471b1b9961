// Stand-in for the face-liveness SDK com.selrelix.didm_selfid_sdk (an outside SDK with its own camera UI, not to be had).
package com.selrelix.didm_selfid_sdk.authenticator.model;

public class FaceIDAuthError {
    public enum ErrorType {
        FACE_NOT_FOUND,
        PERMISSION_DENY
    }

    private final ErrorType errorType;

    public FaceIDAuthError(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
