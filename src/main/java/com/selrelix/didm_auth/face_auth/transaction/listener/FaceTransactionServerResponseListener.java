package com.selrelix.didm_auth.face_auth.transaction.listener;

import com.selrelix.didm_auth.face_auth.model.FaceGenericResponse;
import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;

/**
 * Gets the server's answer to a face authentication: its code, or the parsed response.
 */
public interface FaceTransactionServerResponseListener {
    void onFaceTransactionServerResponse(String code);

    void onFaceTransactionServerResponse(FaceMatchingResponse response);

    void onFaceTransactionServerResponse(FaceGenericResponse response);
}
