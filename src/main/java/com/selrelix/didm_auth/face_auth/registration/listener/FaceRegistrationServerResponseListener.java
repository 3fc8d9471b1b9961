package com.selrelix.didm_auth.face_auth.registration.listener;


/**
 * Gets the server's result code of a face registration.
 */
public interface FaceRegistrationServerResponseListener {
    void onFaceRegistrationServerResponse(String code);
}
