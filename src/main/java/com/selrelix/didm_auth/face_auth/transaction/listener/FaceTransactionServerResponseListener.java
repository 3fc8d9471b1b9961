package com.selrelix.didm_auth.face_auth.transaction.listener;

import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;

/**
 * Told the server's answer to a face transaction: first its result code, then the whole response.
 */
public interface FaceTransactionServerResponseListener {
    void onFaceTransactionServerResponse(String resultCode);

    void onFaceTransactionServerResponse(FaceMatchingResponse response);
}
