package com.selrelix.didm_auth.face_auth.registration.listener;

/**
 * Told whether the face server configuration was received and stored.
 */
public interface FaceIDReceiveConfig {
    void onReceiveServerConfig();

    void onErrorServerConfig();
}
