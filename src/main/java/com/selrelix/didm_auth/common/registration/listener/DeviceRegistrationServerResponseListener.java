package com.selrelix.didm_auth.common.registration.listener;

/**
 * Told the server's result code for a device registration.
 */
public interface DeviceRegistrationServerResponseListener {
    void onRegistrationServerResponse(String resultCode);
}
