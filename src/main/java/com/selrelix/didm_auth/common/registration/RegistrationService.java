/*
 * Entry points of a device registration: starting it from QR content, with or without an
 * enrollment handler, attaching the listener for result codes, reporting a server error and
 * parsing QR JSON.
 */
package com.selrelix.didm_auth.common.registration;

import com.selrelix.didm_auth.common.handler.EnrollmentResultHandler;
import com.selrelix.didm_auth.common.registration.listener.DeviceRegistrationServerResponseListener;
import com.selrelix.didm_auth.common.registration.payload.QRCodeRegistrationContent;

public interface RegistrationService {

    /**
     * QrDeviceRegistration reads this first argument as QR content despite its name.
     */
    void startRegistration(String deviceID, int attestationMode);

    void startRegistrationWithHandler(String qrContent, int attestationMode, EnrollmentResultHandler handler);

    void setDeviceRegistrationServerResponseListener(DeviceRegistrationServerResponseListener deviceRegistrationServerResponseListener);

    void onServerError();

    QRCodeRegistrationContent parseQrContent(String qrCode);
}
