/*
 * Produces the OfflineVerifier by handing a Key and a DeviceRecognition to
 * OtpModule.createOfflineVerifier; unlike most factories here it holds an OtpModule rather than an
 * AppModule. get() resolves the key before the recognition on every call and keeps no verifier
 * between calls.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import java.security.Key;
import javax.inject.Provider;

import unnamed.OfflineVerifier;
import unnamed.Preconditions;

public final class KeyRecognizerFactory implements Provider<OfflineVerifier> {
    private final OtpModule keyModule;
    private final Provider<Key> keyProvider;
    private final Provider<DeviceRecognition> recognitionProvider;

    public KeyRecognizerFactory(OtpModule keyModule, Provider<Key> keyProvider, Provider<DeviceRecognition> recognitionProvider) {
        this.keyModule = keyModule;
        this.keyProvider = keyProvider;
        this.recognitionProvider = recognitionProvider;
    }

    public static KeyRecognizerFactory create(OtpModule keyModule, Provider<Key> keyProvider, Provider<DeviceRecognition> recognitionProvider) {
        return new KeyRecognizerFactory(keyModule, keyProvider, recognitionProvider);
    }

    /**
     * Usable without a factory instance when both values are at hand; key comes before recognition
     * here and in the module call.
     */
    public static OfflineVerifier provideKeyRecognizer(OtpModule keyModule, Key secretKeySpec, DeviceRecognition encryption) {
        return Preconditions.checkNotNull(keyModule.createOfflineVerifier(secretKeySpec, encryption));
    }

    @Override
    public OfflineVerifier get() {
        return provideKeyRecognizer(keyModule, keyProvider.get(), recognitionProvider.get());
    }
}
