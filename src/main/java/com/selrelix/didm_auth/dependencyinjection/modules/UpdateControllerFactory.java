/*
 * Supplies AccountUpdater by forwarding eight resolved dependencies to
 * DidmAuthServicesModule.createUpdateService. They are a Context, a DeviceRecognition, the
 * AccountDatabase, the AccountComponent, Persistence, a NetworkController, a TokensControllerCore
 * and a DeviceInfoRepository. These match RegistrationControllerFactory's inputs minus the
 * HttpClient, in the same order. The AccountUpdater it yields is the type
 * ServicesModule.provideCommonService takes as updateService, alongside the RegistrationService.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.update.AccountUpdater;
import com.selrelix.token.tokens.api.TokensControllerCore;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.DeviceInfoRepository;

/**
 * Supplies AccountUpdater through DidmAuthServicesModule.createUpdateService. The eight providers
 * are only held here, so building the factory builds none of the dependencies.
 */
public final class UpdateControllerFactory implements Provider<AccountUpdater> {
    /**
     * Held directly rather than through a provider, so one module instance serves every get()
     * call.
     */
    private final DidmAuthServicesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceRecognition> recognitionProvider;
    /**
     * accountDatabaseProvider supplies the AccountDatabase that reaches the module as the encryptor
     * argument. accountComponentProvider likewise supplies the AccountComponent passed as
     * configuration.
     */
    private final Provider<AccountDatabase> accountDatabaseProvider;
    private final Provider<AccountComponent> accountComponentProvider;
    private final Provider<Persistence> persistenceProvider;
    /**
     * The NetworkController type is what ServicesModule.provideNetworkController produces from a
     * DeviceRecognition's fingerprint key. This factory can therefore receive a controller keyed
     * to the same kind of device recognition it also gets through recognitionProvider.
     */
    private final Provider<NetworkController> networkProvider;
    /**
     * TokensControllerCore matches ServicesModule.provideTokensController, which builds a
     * DefaultTokensController from Persistence, the encryptor inside the AccountDatabase and the
     * DeviceRecognition. When wired that way, the update service gets three of the same inputs
     * both directly and through the tokens controller.
     */
    private final Provider<TokensControllerCore> tokensProvider;
    private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

    public UpdateControllerFactory(DidmAuthServicesModule module,
                                   Provider<Context> contextProvider,
                                   Provider<DeviceRecognition> recognitionProvider,
                                   Provider<AccountDatabase> accountDatabaseProvider,
                                   Provider<AccountComponent> accountComponentProvider,
                                   Provider<Persistence> persistenceProvider,
                                   Provider<NetworkController> networkProvider,
                                   Provider<TokensControllerCore> tokensProvider,
                                   Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.recognitionProvider = recognitionProvider;
        this.accountDatabaseProvider = accountDatabaseProvider;
        this.accountComponentProvider = accountComponentProvider;
        this.persistenceProvider = persistenceProvider;
        this.networkProvider = networkProvider;
        this.tokensProvider = tokensProvider;
        this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    }

    /**
     * Passes its eight arguments to createUpdateService in the order received; the module method,
     * not this class, decides whether a new AccountUpdater is built each time.
     */
    public static AccountUpdater provideUpdateController(DidmAuthServicesModule module,
                                                        Context context,
                                                        DeviceRecognition encryption,
                                                        AccountDatabase encryptor,
                                                        AccountComponent configuration,
                                                        Persistence persistence,
                                                        NetworkController networkController,
                                                        TokensControllerCore tokensController,
                                                        DeviceInfoRepository deviceInfoRepository) {
        return Preconditions.checkNotNull(module.createUpdateService(context, encryption, encryptor, configuration, persistence, networkController, tokensController, deviceInfoRepository));
    }

    public static UpdateControllerFactory create(DidmAuthServicesModule module,
                                                 Provider<Context> contextProvider,
                                                 Provider<DeviceRecognition> recognitionProvider,
                                                 Provider<AccountDatabase> accountDatabaseProvider,
                                                 Provider<AccountComponent> accountComponentProvider,
                                                 Provider<Persistence> persistenceProvider,
                                                 Provider<NetworkController> networkProvider,
                                                 Provider<TokensControllerCore> tokensProvider,
                                                 Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
        // Mirrors the constructor exactly and checks none of its nine arguments.
        return new UpdateControllerFactory(module, contextProvider, recognitionProvider, accountDatabaseProvider, accountComponentProvider, persistenceProvider, networkProvider, tokensProvider, deviceInfoRepositoryProvider);
    }

    @Override
    public AccountUpdater get() {
        // Each call resolves every provider left to right before the module runs, so an exception
        // from any provider ends the call and createUpdateService is not reached.
        return provideUpdateController(module, contextProvider.get(), recognitionProvider.get(), accountDatabaseProvider.get(), accountComponentProvider.get(), persistenceProvider.get(), networkProvider.get(), tokensProvider.get(), deviceInfoRepositoryProvider.get());
    }
}
