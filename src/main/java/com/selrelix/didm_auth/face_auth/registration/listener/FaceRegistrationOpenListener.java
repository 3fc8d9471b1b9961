package com.selrelix.didm_auth.face_auth.registration.listener;


/**
 * Told when the face registration screen is opened.
 */
public interface FaceRegistrationOpenListener {
    void onFaceRegistrationOpen();
}
