package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;

/**
 * Resolves the account database and account component providers on every get(), in that order.
 * Each call yields a new ChallengeSettingsProviderImpl because the module method constructs one
 * each time.
 */
public final class RemoteServiceFactory implements Provider<ChallengeSettingsProvider> {

    private final AppModule sdkModule;
    private final Provider<AccountDatabase> cryptoProvider;
    private final Provider<AccountComponent> configProvider;

    public RemoteServiceFactory(AppModule sdkModule,
                                Provider<AccountDatabase> cryptoProvider,
                                Provider<AccountComponent> configProvider) {
        this.sdkModule = sdkModule;
        this.cryptoProvider = cryptoProvider;
        this.configProvider = configProvider;
    }

    public static RemoteServiceFactory create(AppModule sdkModule,
                                              Provider<AccountDatabase> cryptoProvider,
                                              Provider<AccountComponent> configProvider) {
        return new RemoteServiceFactory(sdkModule, cryptoProvider, configProvider);
    }

    @Override
    public ChallengeSettingsProvider get() {
        // Arguments follow provideRemoteDataSource's order: database first, component second.
        return provideRemoteService(this.sdkModule, this.cryptoProvider.get(), this.configProvider.get());
    }

    public static ChallengeSettingsProvider provideRemoteService(AppModule instance, AccountDatabase accountDatabase, AccountComponent accountComponent) {
        return Preconditions.checkNotNull(instance.provideRemoteDataSource(accountDatabase, accountComponent));
    }
}
