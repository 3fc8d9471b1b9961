/*
 * QrDeviceRegistration calls this from its constructor, passing itself, once it is built.
 */
package com.selrelix.didm_auth.common.registration;

public interface RepositoryReadyListener {

    void onRepositoryReady(RegistrationResultListener registrationResultListener);
}
