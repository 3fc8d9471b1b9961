package com.selrelix.didm_auth.face_auth.contracts;

import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;

/**
 * Told when the server found no face in the capture.
 */
public interface FaceNotFoundListener {
    void onFaceNotFound(FaceMatchingResponse response);
}
