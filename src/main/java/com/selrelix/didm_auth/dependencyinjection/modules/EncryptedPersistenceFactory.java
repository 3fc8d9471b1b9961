/*
 * Supplies the encrypted preferences store by delegating to AppModule.provideEncryptedPersistence
 * on each get(). Unlike the other factories in this package, it does not pass the result through
 * Preconditions.checkNotNull. So a failed encrypted-store setup reaches consumers as null, and
 * AppModule relies on that to choose its legacy repositories.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;

import javax.inject.Provider;

public final class EncryptedPersistenceFactory implements Provider<PersistenceEncrypted> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public EncryptedPersistenceFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PersistenceEncrypted get() {
        // Nothing is cached, so every get() runs master-key and encrypted-preferences creation
        // again, and it can fail or succeed on each attempt.
        return provideEncryptedPersistence(this.module, this.contextProvider.get());
    }

    // May return null; the module falls back to unencrypted storage.
    public static PersistenceEncrypted provideEncryptedPersistence(
            AppModule instance, Context context) {

        return instance.provideEncryptedPersistence(context);
    }

    public static EncryptedPersistenceFactory create(
            AppModule module, Provider<Context> contextProvider) {

        return new EncryptedPersistenceFactory(module, contextProvider);
    }
}
