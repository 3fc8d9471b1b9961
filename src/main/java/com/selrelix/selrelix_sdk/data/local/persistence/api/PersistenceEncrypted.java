/*
 * Extends Persistence with putObject, which stores an arbitrary object under a key.
 */
package com.selrelix.selrelix_sdk.data.local.persistence.api;

public interface PersistenceEncrypted extends Persistence{
    void putObject(String key, Object object);
}
