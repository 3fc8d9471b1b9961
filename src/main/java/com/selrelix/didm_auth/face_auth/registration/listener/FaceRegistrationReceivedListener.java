package com.selrelix.didm_auth.face_auth.registration.listener;


/**
 * Told when a face registration request arrives.
 */
public interface FaceRegistrationReceivedListener {
    void onFaceRegistrationReceived();
}
