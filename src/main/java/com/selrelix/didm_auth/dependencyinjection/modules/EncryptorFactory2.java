/*
 * Builds the AccountDatabase that the other factories here take as their encryptor argument.
 * AppModule.provideCryptoRepository does the building from a Context, a DeviceRecognition, a
 * FilesHandler, a Key and an AesGcmEncryptor. The five providers are only stored at construction.
 * get() resolves all of them on each call and forwards them through the static provideEncryptor,
 * which also serves callers holding ready-made instances.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AesGcmEncryptor;
import com.selrelix.selrelix_sdk.encryptor.legacy.files.FilesHandler;

import java.security.Key;
import javax.inject.Provider;

import unnamed.AccountDatabase;
import unnamed.Preconditions;

public final class EncryptorFactory2 implements Provider<AccountDatabase> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceRecognition> recognitionProvider;
    private final Provider<FilesHandler> filesHandlerProvider;
    /**
     * The Key reaches the module as secretKeySpec; KeyRecognizerFactory draws on a provider of the
     * same Key type for its offline verifier.
     */
    private final Provider<Key> keyProvider;
    private final Provider<AesGcmEncryptor> encryptorProvider;

    public EncryptorFactory2(AppModule module,
                             Provider<Context> contextProvider,
                             Provider<DeviceRecognition> recognitionProvider,
                             Provider<FilesHandler> filesHandlerProvider,
                             Provider<Key> keyProvider,
                             Provider<AesGcmEncryptor> encryptorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.recognitionProvider = recognitionProvider;
        this.filesHandlerProvider = filesHandlerProvider;
        this.keyProvider = keyProvider;
        this.encryptorProvider = encryptorProvider;
    }

    public static EncryptorFactory2 create(AppModule module, Provider<Context> contextProvider, Provider<DeviceRecognition> recognitionProvider, Provider<FilesHandler> filesHandlerProvider, Provider<Key> keyProvider, Provider<AesGcmEncryptor> encryptorProvider) {
        return new EncryptorFactory2(module, contextProvider, recognitionProvider, filesHandlerProvider, keyProvider, encryptorProvider);
    }

    public static AccountDatabase provideEncryptor(AppModule module, Context context, DeviceRecognition encryption, FilesHandler filesHandler, Key secretKeySpec, AesGcmEncryptor encryptorBesafe) {
        return Preconditions.checkNotNull(module.provideCryptoRepository(context, encryption, filesHandler, secretKeySpec, encryptorBesafe));
    }

    @Override
    public AccountDatabase get() {
        // Java evaluates arguments left to right, so the providers are asked in the order context,
        // recognition, files handler, key, encryptor, and a provider with side effects sees that
        // order.
        return provideEncryptor(module, contextProvider.get(), recognitionProvider.get(), filesHandlerProvider.get(), keyProvider.get(), encryptorProvider.get());
    }
}
