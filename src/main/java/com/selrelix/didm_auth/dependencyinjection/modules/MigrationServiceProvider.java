/*
 * Resolves an Android Context and a ChallengeSettingsProvider from injected providers and passes
 * them to the AppModule migration factory to produce an AccountMigration. The field
 * challengeSettingsProviderProvider is a javax.inject.Provider whose value is a
 * ChallengeSettingsProvider, so one get call on it yields that input. Each get on this class
 * repeats both lookups and the module call.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.didm_auth.common.migration.AccountMigration;
import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Supplies AccountMigration through AppModule.provideMigrationHelper.
 */
public final class MigrationServiceProvider implements Provider<AccountMigration> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ChallengeSettingsProvider> challengeSettingsProviderProvider;

    public MigrationServiceProvider(AppModule module2, Provider<Context> provider, Provider<ChallengeSettingsProvider> provider2) {
        this.module = module2;
        this.contextProvider = provider;
        this.challengeSettingsProviderProvider = provider2;
    }

    public static MigrationServiceProvider create(AppModule module2, Provider<Context> provider, Provider<ChallengeSettingsProvider> provider2) {
        return new MigrationServiceProvider(module2, provider, provider2);
    }

    public static AccountMigration provideMigrationService(AppModule instance, Context context, ChallengeSettingsProvider challengeSettingsProvider) {
        // This static form takes values that are already resolved, so the module can be invoked
        // without any javax.inject.Provider. The result passes through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(instance.provideMigrationHelper(context, challengeSettingsProvider));
    }

    @Override
    public AccountMigration get() {
        return provideMigrationService(this.module, this.contextProvider.get(), this.challengeSettingsProviderProvider.get());
    }
}
