package com.selrelix.selrelix_sdk.data.device;

import unnamed.DeviceIdentity;

/**
 * Interface used to obtain Mobile ID
 *
 * @see DeviceIdentity
 */
public interface DeviceIDProvider {
    /**
     * @return the mobile ID together with its source type
     * @see DeviceIdentity
     */
    DeviceIdentity getMobileID();
}
