/*
 * Supplies a java.security.Key from AppModule.provideAesKey. Its only input is a
 * DeviceRecognition, taken from the injected provider at the moment get runs. Nothing is cached
 * here, so each get asks the recognition provider and the module afresh.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import java.security.Key;
import javax.inject.Provider;

import unnamed.Preconditions;

public final class AesKeyProvider implements Provider<Key> {
    private final AppModule module;
    private final Provider<DeviceRecognition> recognitionProvider;

    public AesKeyProvider(AppModule module2, Provider<DeviceRecognition> provider) {
        this.module = module2;
        this.recognitionProvider = provider;
    }

    public static AesKeyProvider create(AppModule module2, Provider<DeviceRecognition> provider) {
        return new AesKeyProvider(module2, provider);
    }

    public static Key provideKey(AppModule instance, DeviceRecognition deviceRecognition) {
        // The key is checked with Preconditions.checkNotNull before it is returned.
        Key key = Preconditions.checkNotNull(instance.provideAesKey(deviceRecognition));
        return key;
    }

    @Override
    public Key get() {
        return provideKey(this.module, this.recognitionProvider.get());
    }
}
