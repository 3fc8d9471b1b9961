/*
 * Provides RegistrationService through DidmAuthServicesModule.createRegistrationService. It takes
 * nine inputs: a Context, a DeviceRecognition, the AccountDatabase, the AccountComponent,
 * Persistence, a NetworkController, a TokensControllerCore, a DeviceInfoRepository and an
 * HttpClient. The factory keeps one provider per input and resolves them only inside get(), left
 * to right in that order. It then forwards them through the static provideRegistrationController.
 * The RegistrationService produced here is the type ServicesModule.provideCommonService takes as
 * registrationService.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.token.tokens.api.TokensControllerCore;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.DeviceInfoRepository;

public final class RegistrationControllerFactory implements Provider<RegistrationService> {
    /**
     * Held directly rather than through a provider, so one module instance serves every get();
     * UpdateControllerFactory uses the same module type and eight of the same inputs.
     */
    private final DidmAuthServicesModule module;
    private final Provider<Context> contextProvider;
    /**
     * Reaches the module under the parameter name encryption, next to the AccountDatabase named
     * encryptor; the two are different types and are easy to confuse when the argument list
     * changes.
     */
    private final Provider<DeviceRecognition> recognitionProvider;
    /**
     * accountDatabaseProvider yields the AccountDatabase passed on as encryptor.
     * accountComponentProvider yields the AccountComponent passed as configuration.
     */
    private final Provider<AccountDatabase> accountDatabaseProvider;
    private final Provider<AccountComponent> accountComponentProvider;
    private final Provider<Persistence> persistenceProvider;
    /**
     * The NetworkController type is what ServicesModule.provideNetworkController returns, obtained
     * there from NetworkServiceFactory using the DeviceRecognition's fingerprint key.
     */
    private final Provider<NetworkController> networkProvider;
    private final Provider<TokensControllerCore> tokensProvider;
    private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;
    /**
     * The HttpClient is the one input UpdateControllerFactory lacks, and it is passed last, after
     * the DeviceInfoRepository.
     */
    private final Provider<HttpClient> connectionProvider;

    public RegistrationControllerFactory(DidmAuthServicesModule module,
                                         Provider<Context> contextProvider,
                                         Provider<DeviceRecognition> recognitionProvider,
                                         Provider<AccountDatabase> accountDatabaseProvider,
                                         Provider<AccountComponent> accountComponentProvider,
                                         Provider<Persistence> persistenceProvider,
                                         Provider<NetworkController> networkProvider,
                                         Provider<TokensControllerCore> tokensProvider,
                                         Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
                                         Provider<HttpClient> connectionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.recognitionProvider = recognitionProvider;
        this.accountDatabaseProvider = accountDatabaseProvider;
        this.accountComponentProvider = accountComponentProvider;
        this.persistenceProvider = persistenceProvider;
        this.networkProvider = networkProvider;
        this.tokensProvider = tokensProvider;
        this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
        this.connectionProvider = connectionProvider;
    }

    /**
     * Static entry that skips the providers; it passes its nine arguments to
     * createRegistrationService in the same order it receives them.
     */
    public static RegistrationService provideRegistrationController(DidmAuthServicesModule module,
                                                                    Context context,
                                                                    DeviceRecognition encryption,
                                                                    AccountDatabase encryptor,
                                                                    AccountComponent configuration,
                                                                    Persistence persistence,
                                                                    NetworkController networkController,
                                                                    TokensControllerCore tokensController,
                                                                    DeviceInfoRepository deviceInfoRepository,
                                                                    HttpClient connection) {
        return Preconditions.checkNotNull(module.createRegistrationService(context, encryption, encryptor, configuration, persistence, networkController, tokensController, deviceInfoRepository, connection));
    }

    /**
     * Only wraps the constructor and performs no checks on its ten arguments, so a null provider
     * surfaces only when get() calls it.
     */
    public static RegistrationControllerFactory create(DidmAuthServicesModule module,
                                                       Provider<Context> contextProvider,
                                                       Provider<DeviceRecognition> recognitionProvider,
                                                       Provider<AccountDatabase> accountDatabaseProvider,
                                                       Provider<AccountComponent> accountComponentProvider,
                                                       Provider<Persistence> persistenceProvider,
                                                       Provider<NetworkController> networkProvider,
                                                       Provider<TokensControllerCore> tokensProvider,
                                                       Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
                                                       Provider<HttpClient> connectionProvider) {
        return new RegistrationControllerFactory(module, contextProvider, recognitionProvider, accountDatabaseProvider, accountComponentProvider, persistenceProvider, networkProvider, tokensProvider, deviceInfoRepositoryProvider, connectionProvider);
    }

    @Override
    public RegistrationService get() {
        // No caching happens here: each call resolves all nine providers and calls
        // createRegistrationService again, so reuse of one RegistrationService has to come from
        // the module or from whoever holds this factory.
        return provideRegistrationController(module, contextProvider.get(), recognitionProvider.get(), accountDatabaseProvider.get(), accountComponentProvider.get(), persistenceProvider.get(), networkProvider.get(), tokensProvider.get(), deviceInfoRepositoryProvider.get(), connectionProvider.get());
    }
}
