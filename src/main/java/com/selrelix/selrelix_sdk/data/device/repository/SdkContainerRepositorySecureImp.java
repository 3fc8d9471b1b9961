/*
 * Gives BaseSdkContainerRepository the same read and write hooks as the legacy class but routes
 * them through PersistenceEncrypted. The base logic is shared and only the store differs.
 */
package com.selrelix.selrelix_sdk.data.device.repository;

import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;

/**
 * The SDK container in the encrypted preferences.
 */
public class SdkContainerRepositorySecureImp extends BaseSdkContainerRepository {
    private final PersistenceEncrypted persistenceEncrypted;

    public SdkContainerRepositorySecureImp(PersistenceEncrypted persistenceEncrypted) {
        this.persistenceEncrypted = persistenceEncrypted;
    }

    @Override
    protected String readContainer(String key) {
        // Like the legacy class, this returns null for a key that is not stored.
        return persistenceEncrypted.get(key, null);
    }

    @Override
    protected void writeContainer(String key, String json) {
        persistenceEncrypted.put(key, json);
    }
}
