/*
 * Supplies the TokensControllerCore built by ServicesModule.provideTokensController. No instance
 * is cached, so each get() returns whatever the module builds from that call's dependencies.
 * TokensControllerCore is also the type AuthServiceFactory2 takes for its tokens-controller
 * argument.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.token.tokens.api.TokensControllerCore;

import javax.inject.Provider;

import unnamed.AccountDatabase;
import unnamed.Preconditions;

/**
 * Resolves persistence, account database and DeviceRecognition on every get() and passes them to
 * ServicesModule in that order. The arguments themselves are not null-checked; only the
 * controller returned by the module is.
 */
public final class TokensControllerFactory implements Provider<TokensControllerCore> {
    /**
     * The module that builds the controller. It is stored directly and not behind a Provider.
     */
    private final ServicesModule tokenModule;
    private final Provider<Persistence> persistenceProvider;
    /**
     * Supplies the AccountDatabase that is forwarded under the parameter name legacyRepository.
     */
    private final Provider<AccountDatabase> cryptoProvider;
    private final Provider<DeviceRecognition> recognitionProvider;

    public TokensControllerFactory(ServicesModule tokenModule, Provider<Persistence> persistenceProvider, Provider<AccountDatabase> cryptoProvider, Provider<DeviceRecognition> recognitionProvider) {
        this.tokenModule = tokenModule;
        this.persistenceProvider = persistenceProvider;
        this.cryptoProvider = cryptoProvider;
        this.recognitionProvider = recognitionProvider;
    }

    public static TokensControllerFactory create(ServicesModule tokenModule, Provider<Persistence> persistenceProvider, Provider<AccountDatabase> cryptoProvider, Provider<DeviceRecognition> recognitionProvider) {
        return new TokensControllerFactory(tokenModule, persistenceProvider, cryptoProvider, recognitionProvider);
    }

    @Override
    public TokensControllerCore get() {
        // The three providers are asked on every call. If one of them throws, the later ones are
        // not reached and no controller is built.
        return provideTokensController(this.tokenModule, this.persistenceProvider.get(), this.cryptoProvider.get(), this.recognitionProvider.get());
    }

    /**
     * The static form lets a caller with resolved values skip the providers. Its parameters map
     * one to one, in the same order, onto the module method.
     */
    public static TokensControllerCore provideTokensController(ServicesModule instance, Persistence persistence, AccountDatabase legacyRepository, DeviceRecognition deviceRecognition) {
        return Preconditions.checkNotNull(instance.provideTokensController(persistence, legacyRepository, deviceRecognition));
    }
}
