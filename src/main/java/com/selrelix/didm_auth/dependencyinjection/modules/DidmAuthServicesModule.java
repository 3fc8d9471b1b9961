/*
 * Extends ServicesModule with factory methods for the registration service, the update service,
 * the account use cases and the HTTP client. The methods hold no state and create new objects on
 * every call, including a new Gson and RegistrationHelper for each service. The AccountComponent
 * from createAccountUseCases and the HttpClient from createConnectionProvider are plain parameters
 * of createRegistrationService, so they can be built first and passed in.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.account.usecases.AccountKeyStore2;
import com.selrelix.didm_auth.common.account.usecases.AccountManager;
import com.selrelix.didm_auth.common.account.usecases.AccountRepository;
import com.selrelix.didm_auth.common.account.usecases.AccountRepositoryImpl;
import com.selrelix.didm_auth.common.account.usecases.ControllerTokenUseCase;
import com.selrelix.didm_auth.common.account.usecases.TokenDefinitionUseCase;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.connection.BaseHttpClient;
import com.selrelix.didm_auth.common.registration.QrDeviceRegistration;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.registration.utils.RegistrationHelper;
import com.selrelix.didm_auth.common.update.AccountUpdater;
import com.selrelix.didm_auth.common.update.FingerprintUpdater;
import com.selrelix.token.tokens.api.TokensControllerCore;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import com.google.gson.Gson;
import unnamed.DeviceInfoRepository;

public class DidmAuthServicesModule extends ServicesModule {
    /**
     * Returns a new BaseHttpClient on every call. Sharing one client is left to the caller.
     */
    public HttpClient createConnectionProvider() {
        return new BaseHttpClient();
    }

    public RegistrationService createRegistrationService(Context context, DeviceRecognition deviceRecognition, AccountDatabase settings, AccountComponent accountUseCases, Persistence persistence, NetworkController networkController, TokensControllerCore controllerToken, DeviceInfoRepository threadPoolExecutor, HttpClient connectionProvider) {
        // The helper is built fresh on each call. QrDeviceRegistration receives null in the
        // argument slot between registrationHelper and threadPoolExecutor, and connectionProvider
        // comes last.
        RegistrationHelper registrationHelper = new RegistrationHelper();
        // controllerToken is passed before networkController, the reverse of this method's
        // parameters, so keep that order when editing. Each call gets its own RegistrationHelper
        // and Gson.
        return new QrDeviceRegistration(context, deviceRecognition, settings, accountUseCases, persistence, controllerToken, networkController, new Gson(), registrationHelper, null, threadPoolExecutor, connectionProvider);
    }

    /**
     * Builds a FingerprintUpdater from the same inputs as the registration service, minus the HTTP
     * client. Like that method, it passes controllerToken before networkController. Callers see
     * the result only as AccountUpdater.
     */
    public AccountUpdater createUpdateService(Context context, DeviceRecognition deviceRecognition, AccountDatabase settings, AccountComponent accountUseCases, Persistence persistence, NetworkController networkController, TokensControllerCore controllerToken, DeviceInfoRepository threadPoolExecutor) {
        RegistrationHelper registrationHelper = new RegistrationHelper();
        // A fresh Gson and RegistrationHelper are passed in. Unlike QrDeviceRegistration, there is
        // no null argument slot and no connection provider.
        return new FingerprintUpdater(context, deviceRecognition, settings, accountUseCases, persistence, controllerToken, networkController, new Gson(), registrationHelper, threadPoolExecutor);
    }

    /**
     * Chooses one of two implementation pairs solely on whether persistenceEncrypted is null. For
     * example, when persistenceEncrypted is non null, the result pairs AccountRepositoryImpl with
     * TokenDefinitionUseCase, and context, settings, persistence and controllerToken go unused.
     * When it is null, those four feed ControllerTokenUseCase and AccountRepository instead.
     */
    public AccountComponent createAccountUseCases(Context context, AccountDatabase settings, Persistence persistence, PersistenceEncrypted persistenceEncrypted, DeviceRecognition deviceRecognition, TokensControllerCore controllerToken) {
        AccountKeyStore2 accountKeyStore;
        AccountManager accountRepositoryImpl;
        // Without encrypted persistence the plain persistence backed use cases are used
        if (persistenceEncrypted == null) {
            accountKeyStore = new ControllerTokenUseCase(deviceRecognition, settings, persistence, controllerToken);
            accountRepositoryImpl = new AccountRepository(context, persistence, settings, deviceRecognition);
        } else {
            accountKeyStore = new TokenDefinitionUseCase(persistenceEncrypted);
            accountRepositoryImpl = new AccountRepositoryImpl(persistenceEncrypted, deviceRecognition);
        }
        // Whichever branch ran, AccountComponent receives the manager first and the key store
        // second.
        return new AccountComponent(accountRepositoryImpl, accountKeyStore);
    }
}
