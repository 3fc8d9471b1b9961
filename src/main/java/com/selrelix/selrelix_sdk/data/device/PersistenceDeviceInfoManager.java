package com.selrelix.selrelix_sdk.data.device;

/**
 * Tracks the stored mobile ID and whether the provider now reports a different one.
 */
public interface PersistenceDeviceInfoManager {

    /**
     * Determine if mobileID is changed.
     *
     * @return True in case mobileID is changed, otherwise false.
     */
    Boolean hasChangedMobileID();

    /**
     * Get the stored mobile id, or refresh it from the provider when none is stored
     *
     * @return the mobile id
     */
    String getMobileID();
}
