/*
 * Resolves a Context, AccountDatabase, Persistence, PushNotifier2, TransactionHandler,
 * FingerprintAuthenticationListener and AdditionalInfoRepository from its providers and passes
 * them to ServicesModule.providePushAuthController. Two of these inputs are types other providers
 * in this package supply: the listener comes from FingerprintAuthenticatorProvider and the
 * repository from AccountRepositoryProvider. The module is typed ServicesModule, so a subclass
 * instance such as DidmAuthServicesModule can be supplied, and its providePushAuthController is
 * the one that runs. Each get resolves all seven providers again and calls the module once, and
 * the class keeps no result.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushNotifier2;

import javax.inject.Provider;

import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.TransactionHandler;

/**
 * Assembles PushAuthController from seven dependencies.
 */
public final class PushAuthControllerProvider implements Provider<PushAuthController> {
    private final ServicesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AccountDatabase> accountDatabaseProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<PushNotifier2> pushNotifier2Provider;
    private final Provider<TransactionHandler> transactionHandlerProvider;
    /**
     * Holds the provider of the type FingerprintAuthenticatorProvider builds. The field name
     * speaks of an authenticator, but the value is a FingerprintAuthenticationListener.
     */
    private final Provider<FingerprintAuthenticationListener> fingerprintAuthenticatorProvider;
    private final Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider;

    public PushAuthControllerProvider(ServicesModule module2, Provider<Context> provider, Provider<AccountDatabase> provider2, Provider<Persistence> provider3, Provider<PushNotifier2> provider4, Provider<TransactionHandler> provider5, Provider<FingerprintAuthenticationListener> provider6, Provider<AdditionalInfoRepository> provider7) {
        this.module = module2;
        this.contextProvider = provider;
        this.accountDatabaseProvider = provider2;
        this.persistenceProvider = provider3;
        this.pushNotifier2Provider = provider4;
        this.transactionHandlerProvider = provider5;
        this.fingerprintAuthenticatorProvider = provider6;
        this.additionalInfoRepositoryProvider = provider7;
    }

    @Override
    public PushAuthController get() {
        // The seven providers are asked in declaration order, left to right. An exception from one
        // stops all later lookups for that call.
        return providePushAuthController(this.module, this.contextProvider.get(), this.accountDatabaseProvider.get(), this.persistenceProvider.get(), this.pushNotifier2Provider.get(), this.transactionHandlerProvider.get(), this.fingerprintAuthenticatorProvider.get(), this.additionalInfoRepositoryProvider.get());
    }

    public static PushAuthControllerProvider create(ServicesModule module2, Provider<Context> provider, Provider<AccountDatabase> provider2, Provider<Persistence> provider3, Provider<PushNotifier2> provider4, Provider<TransactionHandler> provider5, Provider<FingerprintAuthenticationListener> provider6, Provider<AdditionalInfoRepository> provider7) {
        return new PushAuthControllerProvider(module2, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static PushAuthController providePushAuthController(ServicesModule instance, Context context, AccountDatabase accountDatabase, Persistence persistence, PushNotifier2 pushNotifier2, TransactionHandler transactionHandler, FingerprintAuthenticationListener fingerprintAuthenticator, AdditionalInfoRepository additionalInfoRepository) {
        // The arguments keep this method's parameter order, and the result goes through
        // Preconditions.checkNotNull.
        return Preconditions.checkNotNull(instance.providePushAuthController(context, accountDatabase, persistence, pushNotifier2, transactionHandler, fingerprintAuthenticator, additionalInfoRepository));
    }
}
