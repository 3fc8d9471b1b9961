package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.qr.QRCodeTransactionDelegate;
import com.selrelix.didm_auth.utils.MessageSink;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Supplies QRCodeTransactionDelegate through ServicesModule.provideQrService. That method wraps
 * the HttpClient in a new SignedHttpConnection, so each get() yields a new delegate with its own
 * connection wrapper.
 */
public final class QrControllerFactory implements Provider2<QRCodeTransactionDelegate> {
    private final ServicesModule serviceModule;
    private final Provider2<Context> contextProvider;
    /**
     * clientProvider holds the AccountDatabase passed on as encryptor. provideQrService hands it
     * both to the delegate and to the SignedHttpConnection.
     */
    private final Provider2<AccountDatabase> clientProvider;
    private final Provider2<Persistence> persistenceProvider;
    private final Provider2<AccountComponent> configProvider;
    private final Provider2<FingerprintAuthenticationListener> fingerprintProvider;
    private final Provider2<HttpClient> connectionProvider;
    /**
     * utilsProvider yields a MessageSink, a different type from the Logger that UtilsFactory
     * supplies.
     */
    private final Provider2<MessageSink> utilsProvider;
    private final Provider2<AdditionalInfoRepository> repositoryProvider;

    public QrControllerFactory(ServicesModule serviceModule,
                               Provider2<Context> contextProvider,
                               Provider2<AccountDatabase> clientProvider,
                               Provider2<Persistence> persistenceProvider,
                               Provider2<AccountComponent> configProvider,
                               Provider2<FingerprintAuthenticationListener> fingerprintProvider,
                               Provider2<HttpClient> connectionProvider,
                               Provider2<MessageSink> utilsProvider,
                               Provider2<AdditionalInfoRepository> repositoryProvider) {
        this.serviceModule = serviceModule;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.persistenceProvider = persistenceProvider;
        this.configProvider = configProvider;
        this.fingerprintProvider = fingerprintProvider;
        this.connectionProvider = connectionProvider;
        this.utilsProvider = utilsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static QrControllerFactory create(ServicesModule serviceModule, Provider2<Context> contextProvider, Provider2<AccountDatabase> clientProvider, Provider2<Persistence> persistenceProvider, Provider2<AccountComponent> configProvider, Provider2<FingerprintAuthenticationListener> fingerprintProvider, Provider2<HttpClient> connectionProvider, Provider2<MessageSink> utilsProvider, Provider2<AdditionalInfoRepository> repositoryProvider) {
        return new QrControllerFactory(serviceModule, contextProvider, clientProvider, persistenceProvider, configProvider, fingerprintProvider, connectionProvider, utilsProvider, repositoryProvider);
    }

    /**
     * Arguments run context, encryptor, persistence, configuration, fingerprint service, HTTP
     * client, sink, repository. This matches provideQrService exactly, and the result passes
     * through Preconditions.checkNotNull.
     */
    public static QRCodeTransactionDelegate provideQrController(ServicesModule serviceModule, Context context, AccountDatabase encryptor, Persistence persistence, AccountComponent configuration, FingerprintAuthenticationListener fingerPrintAuthenticationLauncher, HttpClient httpClient, MessageSink utils, AdditionalInfoRepository additionalInfoRepository) {
        return Preconditions.checkNotNull(serviceModule.provideQrService(context, encryptor, persistence, configuration, fingerPrintAuthenticationLauncher, httpClient, utils, additionalInfoRepository));
    }

    @Override
    public QRCodeTransactionDelegate get() {
        // All eight providers are asked on every call in field order. Nothing is kept between
        // calls.
        return provideQrController(serviceModule, contextProvider.get(), clientProvider.get(), persistenceProvider.get(), configProvider.get(), fingerprintProvider.get(), connectionProvider.get(), utilsProvider.get(), repositoryProvider.get());
    }
}
