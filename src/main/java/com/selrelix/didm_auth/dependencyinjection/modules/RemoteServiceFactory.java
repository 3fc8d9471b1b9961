/*
 * Supplies the ChallengeSettingsProvider. On each get() it resolves an AccountDatabase and an
 * AccountComponent and passes them to AppModule.provideRemoteDataSource, which builds a new
 * ChallengeSettingsProviderImpl, and the result is null-checked. The AccountComponent is itself
 * built from an AccountDatabase by AuthServiceFactory2, so resolving it may request another
 * account database.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;

public final class RemoteServiceFactory implements Provider<ChallengeSettingsProvider> {

    private final AppModule module;
    private final Provider<AccountDatabase> cryptoProvider;
    private final Provider<AccountComponent> accountComponentProvider;

    public RemoteServiceFactory(AppModule module,
                                Provider<AccountDatabase> cryptoProvider,
                                Provider<AccountComponent> accountComponentProvider) {
        this.module = module;
        this.cryptoProvider = cryptoProvider;
        this.accountComponentProvider = accountComponentProvider;
    }

    public static RemoteServiceFactory create(AppModule module,
                                              Provider<AccountDatabase> cryptoProvider,
                                              Provider<AccountComponent> accountComponentProvider) {
        return new RemoteServiceFactory(module, cryptoProvider, accountComponentProvider);
    }

    @Override
    public ChallengeSettingsProvider get() {
        // The account database is resolved before the account component. Each get() returns a new
        // provider over whatever instances those two calls yield.
        return provideRemoteService(this.module, this.cryptoProvider.get(), this.accountComponentProvider.get());
    }

    /**
     * Forwards the arguments without checking them. A null account database or component is handed
     * straight to the ChallengeSettingsProviderImpl constructor.
     */
    public static ChallengeSettingsProvider provideRemoteService(AppModule instance, AccountDatabase accountDatabase, AccountComponent accountComponent) {
        return Preconditions.checkNotNull(instance.provideRemoteDataSource(accountDatabase, accountComponent));
    }
}
