package com.selrelix.selrelix_sdk.encryptor.devicerecognition.api;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

/**
 * Describes an interface to expose device fingerprint functionality.
 */

public interface DeviceRecognition {

    /**
     * Return a String with the device fingerprint.
     *
     * @return fingerprint key.
     */
    String getDeviceFingerprint();

    /**
     * Return a String with the device fingerprint key.
     *
     * @return fingerprint key.
     */
    String getDeviceFingerprintKey();

    /**
     * Return a String with the device fingerprint key in its sha256 form.
     *
     * @return fingerprint key.
     */
    String getDeviceFingerprintKeySha256();

    /**
     * Return a String with the uuid based device fingerprint.
     *
     * @return uuid fingerprint key.
     */
    String getUuidDeviceFingerprint();


    /**
     * Return the Operating System's info.
     *
     * @return String with OS's info.
     */
    String getOs();

    /**
     * Set the persistence used to store the fingerprint keys.
     *
     * @param persistence Persistence to store the keys.
     */
    void setPersistence(Persistence persistence);

    /**
     * Tell whether the persisted fingerprint keys were updated.
     *
     * @return true, if the fingerprint was updated.
     */
    boolean hasUpdatedFingerprint();

    /**
     * Tell whether the persisted fingerprint keys were updated for a clientId.
     *
     * @param clientId client identifier.
     * @return true, if the fingerprint was updated.
     */
    boolean hasUpdatedFingerprintByClientId(String clientId);

    /**
     * Return a String with the legacy fingerprint key.
     *
     * @return legacy fingerprint key.
     */
    String getLegacyFingerprintKey();

}
