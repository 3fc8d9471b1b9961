/*
 * Builds an AdditionalInfoRepository on demand by taking one value from each of four injected
 * providers and handing them to the AppModule factory method. The constructor and create only
 * store the module and the providers, and nothing is resolved until get is called. Each get call
 * asks every provider again and calls the module again. The class keeps no result, so whether one
 * repository instance is reused depends on the module or on whoever wraps this provider.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;

import javax.inject.Provider;

import unnamed.AccountDatabase;
import unnamed.Preconditions;

/**
 * Supplies AdditionalInfoRepository through AppModule.provideConfigRepository. Class and method
 * names speak of an account repository, but the type is AdditionalInfoRepository.
 */
public final class AccountRepositoryProvider implements Provider<AdditionalInfoRepository> {
    private final AppModule module;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<PersistenceEncrypted> encryptedPersistenceProvider;
    private final Provider<AccountDatabase> accountDatabaseProvider;
    private final Provider<DeviceRecognition> recognitionProvider;

    public AccountRepositoryProvider(AppModule module2, Provider<Persistence> provider, Provider<PersistenceEncrypted> provider2, Provider<AccountDatabase> provider3, Provider<DeviceRecognition> provider4) {
        this.module = module2;
        this.persistenceProvider = provider;
        this.encryptedPersistenceProvider = provider2;
        this.accountDatabaseProvider = provider3;
        this.recognitionProvider = provider4;
    }

    @Override
    public AdditionalInfoRepository get() {
        // Java evaluates arguments left to right, so the providers are asked in field order: plain
        // persistence, encrypted persistence, database, then recognition. A provider that throws
        // stops the later ones from being asked.
        return provideAccountRepository(this.module, this.persistenceProvider.get(), this.encryptedPersistenceProvider.get(), this.accountDatabaseProvider.get(), this.recognitionProvider.get());
    }

    public static AccountRepositoryProvider create(AppModule module2, Provider<Persistence> provider, Provider<PersistenceEncrypted> provider2, Provider<AccountDatabase> provider3, Provider<DeviceRecognition> provider4) {
        return new AccountRepositoryProvider(module2, provider, provider2, provider3, provider4);
    }

    /**
     * Parameter order is plain persistence, encrypted persistence, account database, then
     * recognition.
     */
    public static AdditionalInfoRepository provideAccountRepository(AppModule instance, Persistence persistence, PersistenceEncrypted persistenceEncrypted, AccountDatabase accountDatabase, DeviceRecognition deviceRecognition) {
        // The module's return value passes through Preconditions.checkNotNull before it is
        // returned. Because the method is static, it can also be called directly with inputs that
        // are already built, without any Provider.
        return Preconditions.checkNotNull(instance.provideConfigRepository(persistence, persistenceEncrypted, accountDatabase, deviceRecognition));
    }
}
