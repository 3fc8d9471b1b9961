package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;

import javax.inject.Provider;

/**
 * Unlike the other factories, this one applies no null check, because null is a meaningful result:
 * it tells the repository providers in AppModule to fall back to legacy storage. Wrapping the call
 * in checkNotNull would reject that signal.
 */
public final class EncryptedPersistenceFactory implements Provider<PersistenceEncrypted> {
    private final AppModule sdkModule;
    private final Provider<Context> contextProvider;

    public EncryptedPersistenceFactory(AppModule sdkModule, Provider<Context> contextProvider) {
        this.sdkModule = sdkModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public PersistenceEncrypted get() {
        return provideEncryptedPersistence(this.sdkModule, this.contextProvider.get());
    }

    // May return null; the module falls back to unencrypted storage.
    public static PersistenceEncrypted provideEncryptedPersistence(
            AppModule instance, Context context) {

        return instance.provideEncryptedPersistence(context);
    }

    public static EncryptedPersistenceFactory create(
            AppModule sdkModule, Provider<Context> contextProvider) {

        return new EncryptedPersistenceFactory(sdkModule, contextProvider);
    }
}
