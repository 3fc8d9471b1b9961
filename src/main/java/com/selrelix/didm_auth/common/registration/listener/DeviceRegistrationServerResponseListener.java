package com.selrelix.didm_auth.common.registration.listener;


/**
 * Gets each registration result code (as text).
 */
public interface DeviceRegistrationServerResponseListener {
    void onRegistrationServerResponse(String code);
}
