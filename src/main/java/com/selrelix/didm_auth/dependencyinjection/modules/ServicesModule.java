/*
 * Builds the concrete services behind several interfaces. Every method except
 * provideNetworkController calls constructors directly, and the class has no fields, so each call
 * allocates new objects and any sharing of instances has to come from whoever calls these methods.
 * The types line up into chains: provideTransactionService makes an InboxService that
 * provideInboxService can wrap into a TransactionFetcher. provideFingerprintService makes a
 * listener of the type that providePushAuthController and provideQrService accept.
 * provideCommonService takes a PushAuthController, RegistrationService, AccountUpdater and
 * TransactionInboxAPI built elsewhere and ties them into one handler.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkServiceFactory;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.DidAuthFacade;
import com.selrelix.didm_auth.common.PushNotificationHandler;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationLauncher;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.update.AccountUpdater;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.PushNotifier;
import com.selrelix.didm_auth.inbox.DefaultTransactionFetcher;
import com.selrelix.didm_auth.inbox.TransactionFetcher;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushAuthControllerImpl;
import com.selrelix.didm_auth.push_auth.PushNotifier2;
import com.selrelix.didm_auth.push_auth.compatibility.BusinessRequestProcessor;
import com.selrelix.didm_auth.push_auth.connection.SignedHttpConnection;
import com.selrelix.didm_auth.qr.QRCodeTransactionDelegate;
import com.selrelix.didm_auth.qr.QRCodeTransactionManager;
import com.selrelix.didm_auth.utils.MessageSink;
import com.selrelix.token.tokens.DefaultTokensController;
import com.selrelix.token.tokens.api.TokensControllerCore;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.InboxService;
import unnamed.InboxServiceImpl;
import unnamed.DeviceInfoRepository;
import unnamed.TransactionHandler;

public class ServicesModule {
    /**
     * Uses only the DeviceRecognition's fingerprint key; the NetworkController comes from
     * NetworkServiceFactory.getNewNetworkControllerInstance rather than from a constructor, so
     * whether anything is reused there is up to that factory.
     */
    public NetworkController provideNetworkController(DeviceRecognition encryption) {
        return NetworkServiceFactory.getNewNetworkControllerInstance(encryption.getDeviceFingerprintKey());
    }

    /**
     * Declared to return DidAuthFacade, but the object built is a PushNotificationHandler.
     */
    public DidAuthFacade provideCommonService(Context context,
                                              Persistence persistence,
                                              AccountComponent configuration,
                                              AccountDatabase encryptor,
                                              DeviceRecognition encryption,
                                              RegistrationService registrationService,
                                              AccountUpdater updateService,
                                              FaceAuthenticationController faceAuthenticationController,
                                              PushAuthController pushAuthController,
                                              TransactionInboxAPI transactionInboxApi,
                                              BusinessRequestProcessor businessRequestProcessor,
                                              TokensControllerCore tokensController,
                                              PushNotifier pushNotifier,
                                              DeviceInfoRepository settings) {
        // The handler constructor takes its arguments in a different order from this method. The
        // face controller, inbox API and push controller come before the registration and update
        // services, and encryption comes before encryptor. Keep that order when adding inputs. The
        // DeviceInfoRepository arrives here under the name settings.
        return new PushNotificationHandler(context, persistence, configuration, faceAuthenticationController, transactionInboxApi, pushAuthController, registrationService, updateService, businessRequestProcessor, encryption, encryptor, tokensController, pushNotifier, settings);
    }

    public FingerprintAuthenticationListener provideFingerprintService(Context context) {
        // Each call makes a separate FingerprintAuthenticationLauncher bound to the given Context.
        return new FingerprintAuthenticationLauncher(context);
    }

    public TransactionFetcher provideInboxService(Persistence persistence, InboxService inboxService) {
        // Combines Persistence with an InboxService, such as the one provideTransactionService
        // builds, into a DefaultTransactionFetcher returned as TransactionFetcher.
        return new DefaultTransactionFetcher(persistence, inboxService);
    }

    public PushAuthController providePushAuthController(Context context,
                                                        AccountDatabase encryptor,
                                                        Persistence persistence,
                                                        PushNotifier2 pushAuthService,
                                                        TransactionHandler transactionHandler,
                                                        FingerprintAuthenticationListener fingerprintService,
                                                        AdditionalInfoRepository additionalInfoRepository) {
        // The PushNotifier2 parameter is named pushAuthService; all seven arguments go to
        // PushAuthControllerImpl in the order received.
        return new PushAuthControllerImpl(context, encryptor, persistence, pushAuthService, transactionHandler, fingerprintService, additionalInfoRepository);
    }

    public QRCodeTransactionDelegate provideQrService(Context context,
                                                      AccountDatabase encryptor,
                                                      Persistence persistence,
                                                      AccountComponent configuration,
                                                      FingerprintAuthenticationListener fingerPrintAuthenticationLauncher,
                                                      HttpClient httpClient,
                                                      MessageSink utils,
                                                      AdditionalInfoRepository additionalInfoRepository) {

        // The signed connection is built per call from the client info, the HttpClient and the
        // same AccountDatabase that the manager also receives, so no two managers from this method
        // share a connection.
        SignedHttpConnection signedHttpConnection = new SignedHttpConnection(configuration.getClientInfo(), encryptor, httpClient);
        // The MessageSink, named utils here, and the additional-info repository are passed through
        // unchanged.
        return new QRCodeTransactionManager(context, encryptor, persistence, configuration, fingerPrintAuthenticationLauncher, signedHttpConnection, utils, additionalInfoRepository);
    }

    public TokensControllerCore provideTokensController(Persistence persistence, AccountDatabase encryptor, DeviceRecognition encryption) {
        // Only this method unwraps the AccountDatabase: DefaultTokensController receives
        // encryptor.getEncryptor() instead of the database itself, while every other method here
        // passes the AccountDatabase as is.
        return new DefaultTokensController(persistence, encryptor.getEncryptor(), encryption);
    }

    public InboxService provideTransactionService(AccountComponent configuration,
                                                  AccountDatabase encryptor,
                                                  DeviceRecognition encryption,
                                                  HttpClient httpClient) {
        // Reads getClientInfo() from the AccountComponent, as provideQrService does, and hands it
        // with the AccountDatabase, DeviceRecognition and HttpClient to InboxServiceImpl.
        return new InboxServiceImpl(configuration.getClientInfo(), encryptor, encryption, httpClient);
    }
}
