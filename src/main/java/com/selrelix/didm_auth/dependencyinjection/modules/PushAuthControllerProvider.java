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
 * Assembles PushAuthController from seven dependencies. Field names do not match their types:
 * settingsProvider yields AccountDatabase, pushAuthStoreProvider yields PushNotifier2,
 * sessionStateProvider yields TransactionHandler and accountRepositoryProvider yields
 * AdditionalInfoRepository.
 */
public final class PushAuthControllerProvider implements Provider<PushAuthController> {
    private final ServicesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AccountDatabase> settingsProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<PushNotifier2> pushAuthStoreProvider;
    private final Provider<TransactionHandler> sessionStateProvider;
    private final Provider<FingerprintAuthenticationListener> fingerprintAuthenticatorProvider;
    private final Provider<AdditionalInfoRepository> accountRepositoryProvider;

    /**
     * Constructor position fixes which provider feeds which argument. The types all differ, so
     * swapping two providers fails to compile rather than miswiring.
     */
    public PushAuthControllerProvider(ServicesModule module2, Provider<Context> provider, Provider<AccountDatabase> provider2, Provider<Persistence> provider3, Provider<PushNotifier2> provider4, Provider<TransactionHandler> provider5, Provider<FingerprintAuthenticationListener> provider6, Provider<AdditionalInfoRepository> provider7) {
        this.module = module2;
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.persistenceProvider = provider3;
        this.pushAuthStoreProvider = provider4;
        this.sessionStateProvider = provider5;
        this.fingerprintAuthenticatorProvider = provider6;
        this.accountRepositoryProvider = provider7;
    }

    @Override
    public PushAuthController get() {
        // All seven providers are resolved on every call, in the module method's parameter order.
        return providePushAuthController(this.module, this.contextProvider.get(), this.settingsProvider.get(), this.persistenceProvider.get(), this.pushAuthStoreProvider.get(), this.sessionStateProvider.get(), this.fingerprintAuthenticatorProvider.get(), this.accountRepositoryProvider.get());
    }

    public static PushAuthControllerProvider create(ServicesModule module2, Provider<Context> provider, Provider<AccountDatabase> provider2, Provider<Persistence> provider3, Provider<PushNotifier2> provider4, Provider<TransactionHandler> provider5, Provider<FingerprintAuthenticationListener> provider6, Provider<AdditionalInfoRepository> provider7) {
        return new PushAuthControllerProvider(module2, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static PushAuthController providePushAuthController(ServicesModule instance, Context context, AccountDatabase settings, Persistence persistence, PushNotifier2 pushAuthStore, TransactionHandler sessionState, FingerprintAuthenticationListener fingerprintAuthenticator, AdditionalInfoRepository accountRepository) {
        return Preconditions.checkNotNull(instance.providePushAuthController(context, settings, persistence, pushAuthStore, sessionState, fingerprintAuthenticator, accountRepository));
    }
}
