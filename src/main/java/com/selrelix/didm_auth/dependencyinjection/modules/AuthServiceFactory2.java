/*
 * Supplies an AccountComponent from the authentication services module. Each get() resolves six
 * dependencies from its providers and passes them, with the module, to createAccountUseCases, and
 * the result is null-checked. Nothing is cached here, so every get() asks each provider again and
 * returns whatever the module builds on that call. create is a static form of the constructor. The
 * static provideAuthService lets a caller that already has the values skip the providers.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.token.tokens.api.TokensControllerCore;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;

public final class AuthServiceFactory2 implements Provider<AccountComponent> {
    /**
     * The module whose createAccountUseCases builds the component. It is kept as an instance and
     * not behind a Provider.
     */
    private final DidmAuthServicesModule authServiceModule;
    private final Provider<Context> contextProvider;
    private final Provider<AccountDatabase> cryptoProvider;
    private final Provider<Persistence> persistenceProvider;
    /**
     * Passed to the module as supplied. Only the module's result is null-checked, so a null from
     * this provider reaches createAccountUseCases.
     */
    private final Provider<PersistenceEncrypted> encryptedPersistenceProvider;
    private final Provider<DeviceRecognition> recognitionProvider;
    private final Provider<TokensControllerCore> tokensProvider;

    public AuthServiceFactory2(
            DidmAuthServicesModule authServiceModule,
            Provider<Context> contextProvider,
            Provider<AccountDatabase> cryptoProvider,
            Provider<Persistence> persistenceProvider,
            Provider<PersistenceEncrypted> encryptedPersistenceProvider,
            Provider<DeviceRecognition> recognitionProvider,
            Provider<TokensControllerCore> tokensProvider) {
        this.authServiceModule = authServiceModule;
        this.contextProvider = contextProvider;
        this.cryptoProvider = cryptoProvider;
        this.persistenceProvider = persistenceProvider;
        this.encryptedPersistenceProvider = encryptedPersistenceProvider;
        this.recognitionProvider = recognitionProvider;
        this.tokensProvider = tokensProvider;
    }

    public static AuthServiceFactory2 create(
            DidmAuthServicesModule authServiceModule,
            Provider<Context> contextProvider,
            Provider<AccountDatabase> cryptoProvider,
            Provider<Persistence> persistenceProvider,
            Provider<PersistenceEncrypted> encryptedPersistenceProvider,
            Provider<DeviceRecognition> recognitionProvider,
            Provider<TokensControllerCore> tokensProvider) {

        return new AuthServiceFactory2(
                authServiceModule,
                contextProvider,
                cryptoProvider,
                persistenceProvider,
                encryptedPersistenceProvider,
                recognitionProvider,
                tokensProvider);
    }

    @Override
    public AccountComponent get() {
        // The providers are resolved left to right: context, account database, persistence,
        // encrypted persistence, device recognition, then tokens controller. An exception from an
        // earlier provider stops the later ones from being asked.
        return provideAuthService(
                this.authServiceModule,
                this.contextProvider.get(),
                this.cryptoProvider.get(),
                this.persistenceProvider.get(),
                this.encryptedPersistenceProvider.get(),
                this.recognitionProvider.get(),
                this.tokensProvider.get());
    }

    /**
     * get() uses this method, but callers can also invoke it directly with resolved values. The
     * arguments are not null-checked, and they are forwarded in the same order to
     * createAccountUseCases.
     */
    public static AccountComponent provideAuthService(
            DidmAuthServicesModule instance, Context context, AccountDatabase cryptoRepository,
            Persistence persistence, PersistenceEncrypted encryptedPersistence,
            DeviceRecognition deviceRecognition, TokensControllerCore tokensController) {
        return Preconditions.checkNotNull(
                instance.createAccountUseCases(
                        context,
                        cryptoRepository,
                        persistence,
                        encryptedPersistence,
                        deviceRecognition,
                        tokensController));
    }
}
