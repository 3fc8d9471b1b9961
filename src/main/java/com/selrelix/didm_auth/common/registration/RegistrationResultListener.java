/*
 * Receives the outcome of a registration: onRegistrationStored gets the key pairs, time, QR
 * payload and merged response to save, and onResultCode gets the numeric result code.
 */
package com.selrelix.didm_auth.common.registration;

import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.registration.payload.response.RegisterDeviceResponse;

interface RegistrationResultListener {

    void onRegistrationStored(AccountPairKey firstKeyPair,
                              long DATE,
                              String qrDataPayload,
                              RegisterDeviceResponse responseBody,
                              int attestationMode,
                              AccountPairKey qrKeyPair);

    void onResultCode(int code);
}
