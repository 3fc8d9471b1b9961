package com.selrelix.didm_auth.face_auth.registration.listener;

/**
 * Told the server's result code for a face registration.
 */
public interface FaceRegistrationServerResponseListener {
    void onFaceRegistrationServerResponse(String resultCode);
}
