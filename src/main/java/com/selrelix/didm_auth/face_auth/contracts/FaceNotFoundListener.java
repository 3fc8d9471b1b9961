package com.selrelix.didm_auth.face_auth.contracts;

import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;

/**
 * Told when the liveness check found no face.
 */
public interface FaceNotFoundListener {
    void onFaceNotFound(FaceMatchingResponse response);
}
