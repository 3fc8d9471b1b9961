/*
 * Supplies an AesGcmEncryptor by delegating to AppModule.provideAesGcmEncryptor, which takes no
 * inputs. The class holds only the module reference, so every get call invokes the module method
 * again.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.AesGcmEncryptor;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class AesGcmEncryptorProvider implements Provider<AesGcmEncryptor> {
    private final AppModule module;

    public AesGcmEncryptorProvider(AppModule module2) {
        this.module = module2;
    }

    @Override
    public AesGcmEncryptor get() {
        return provideAesGcmEncryptor(this.module);
    }

    public static AesGcmEncryptorProvider create(AppModule module2) {
        return new AesGcmEncryptorProvider(module2);
    }

    public static AesGcmEncryptor provideAesGcmEncryptor(AppModule instance) {
        // The module's result goes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(instance.provideAesGcmEncryptor());
    }
}
