package com.selrelix.didm_auth.face_auth.registration.listener;


/**
 * Told whether the face configuration was fetched from the server.
 */
public interface FaceIDReceiveConfig {
    void onReceiveServerConfig();

    void onErrorServerConfig();
}
