package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.qr.QRCodeTransactionDelegate;
import com.selrelix.didm_auth.utils.MessageSink;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;

/**
 * Supplies QRCodeTransactionDelegate through ServicesModule.provideQrService. That method wraps
 * the HttpClient in a new SignedHttpConnection, so each get() yields a new delegate with its own
 * connection wrapper.
 */
public final class QrControllerFactory implements Provider<QRCodeTransactionDelegate> {
    private final ServicesModule serviceModule;
    private final Provider<Context> contextProvider;
    /**
     * clientProvider holds the AccountDatabase passed on as encryptor. provideQrService hands it
     * both to the delegate and to the SignedHttpConnection.
     */
    private final Provider<AccountDatabase> clientProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<AccountComponent> configProvider;
    private final Provider<FingerprintAuthenticationListener> fingerprintProvider;
    private final Provider<HttpClient> connectionProvider;
    /**
     * utilsProvider yields a MessageSink, a different type from the Logger that UtilsFactory
     * supplies.
     */
    private final Provider<MessageSink> utilsProvider;
    private final Provider<AdditionalInfoRepository> repositoryProvider;

    public QrControllerFactory(ServicesModule serviceModule,
                               Provider<Context> contextProvider,
                               Provider<AccountDatabase> clientProvider,
                               Provider<Persistence> persistenceProvider,
                               Provider<AccountComponent> configProvider,
                               Provider<FingerprintAuthenticationListener> fingerprintProvider,
                               Provider<HttpClient> connectionProvider,
                               Provider<MessageSink> utilsProvider,
                               Provider<AdditionalInfoRepository> repositoryProvider) {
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

    public static QrControllerFactory create(ServicesModule serviceModule, Provider<Context> contextProvider, Provider<AccountDatabase> clientProvider, Provider<Persistence> persistenceProvider, Provider<AccountComponent> configProvider, Provider<FingerprintAuthenticationListener> fingerprintProvider, Provider<HttpClient> connectionProvider, Provider<MessageSink> utilsProvider, Provider<AdditionalInfoRepository> repositoryProvider) {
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
