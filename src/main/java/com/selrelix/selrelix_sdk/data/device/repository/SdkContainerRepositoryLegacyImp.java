/*
 * Backs the container hooks of BaseSdkContainerRepository with the plain Persistence store. Each
 * key maps straight to a stored JSON string, and this class adds no encryption of its own.
 */
package com.selrelix.selrelix_sdk.data.device.repository;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.MobileApplicationInfo;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

/**
 * The SDK container in the plain preferences, used when the encrypted ones can't be opened.
 */
public class SdkContainerRepositoryLegacyImp extends BaseSdkContainerRepository {
    private final DeviceRecognition deviceRecognition;
    private final Persistence persistence;
    private final MobileApplicationInfo mobileApplicationInfo;

    public SdkContainerRepositoryLegacyImp(DeviceRecognition deviceRecognition, Persistence persistence,
                                           MobileApplicationInfo mobileApplicationInfo) {
        this.deviceRecognition = deviceRecognition;
        this.persistence = persistence;
        this.mobileApplicationInfo = mobileApplicationInfo;
    }

    @Override
    protected String readContainer(String key) {
        // The null default means a key that was never written comes back as null, and that null is
        // what the base class receives for a missing container.
        return persistence.get(key, null);
    }

    @Override
    protected void writeContainer(String key, String json) {
        persistence.put(key, json);
    }
}
