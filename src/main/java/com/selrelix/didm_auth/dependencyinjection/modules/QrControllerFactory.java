/*
 * Supplies the QRCodeTransactionDelegate by delegating to ServicesModule.provideQrService. That
 * method builds a SignedHttpConnection from the AccountComponent's client info, the
 * AccountDatabase and the HttpClient, then wraps it in a QRCodeTransactionManager. The eight
 * dependency providers are stored at construction and resolved only in get(), in declaration
 * order, so constructing the factory touches none of them. provideQrService allocates both objects
 * on every call, so each get() returns a fresh manager with its own connection unless something
 * outside caches the result.
 */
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

public final class QrControllerFactory implements Provider<QRCodeTransactionDelegate> {
    private final ServicesModule serviceModule;
    private final Provider<Context> contextProvider;
    /**
     * accountDatabaseProvider holds the AccountDatabase passed on as encryptor. provideQrService
     * hands it both to the delegate and to the SignedHttpConnection.
     */
    private final Provider<AccountDatabase> accountDatabaseProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<AccountComponent> accountComponentProvider;
    /**
     * Supplies the FingerprintAuthenticationListener that reaches the manager as
     * fingerPrintAuthenticationLauncher; ServicesModule.provideFingerprintService builds one as a
     * FingerprintAuthenticationLauncher over a Context.
     */
    private final Provider<FingerprintAuthenticationListener> fingerprintProvider;
    /**
     * The HttpClient is not given to the manager directly; provideQrService wraps it in the
     * SignedHttpConnection, and the manager receives only that wrapper.
     */
    private final Provider<HttpClient> connectionProvider;
    /**
     * The MessageSink enters ServicesModule.provideQrService under the parameter name utils and is
     * passed to the manager unchanged.
     */
    private final Provider<MessageSink> messageSinkProvider;
    private final Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider;

    public QrControllerFactory(ServicesModule serviceModule,
                               Provider<Context> contextProvider,
                               Provider<AccountDatabase> accountDatabaseProvider,
                               Provider<Persistence> persistenceProvider,
                               Provider<AccountComponent> accountComponentProvider,
                               Provider<FingerprintAuthenticationListener> fingerprintProvider,
                               Provider<HttpClient> connectionProvider,
                               Provider<MessageSink> messageSinkProvider,
                               Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider) {
        this.serviceModule = serviceModule;
        this.contextProvider = contextProvider;
        this.accountDatabaseProvider = accountDatabaseProvider;
        this.persistenceProvider = persistenceProvider;
        this.accountComponentProvider = accountComponentProvider;
        this.fingerprintProvider = fingerprintProvider;
        this.connectionProvider = connectionProvider;
        this.messageSinkProvider = messageSinkProvider;
        this.additionalInfoRepositoryProvider = additionalInfoRepositoryProvider;
    }

    public static QrControllerFactory create(ServicesModule serviceModule, Provider<Context> contextProvider, Provider<AccountDatabase> accountDatabaseProvider, Provider<Persistence> persistenceProvider, Provider<AccountComponent> accountComponentProvider, Provider<FingerprintAuthenticationListener> fingerprintProvider, Provider<HttpClient> connectionProvider, Provider<MessageSink> messageSinkProvider, Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider) {
        return new QrControllerFactory(serviceModule, contextProvider, accountDatabaseProvider, persistenceProvider, accountComponentProvider, fingerprintProvider, connectionProvider, messageSinkProvider, additionalInfoRepositoryProvider);
    }

    /**
     * The AccountComponent arrives as configuration; provideQrService reads its getClientInfo()
     * for the signed connection and also passes the whole object to the manager. Usable directly
     * when all eight values are already built.
     */
    public static QRCodeTransactionDelegate provideQrController(ServicesModule serviceModule, Context context, AccountDatabase encryptor, Persistence persistence, AccountComponent configuration, FingerprintAuthenticationListener fingerPrintAuthenticationLauncher, HttpClient httpClient, MessageSink messageSink, AdditionalInfoRepository additionalInfoRepository) {
        return Preconditions.checkNotNull(serviceModule.provideQrService(context, encryptor, persistence, configuration, fingerPrintAuthenticationLauncher, httpClient, messageSink, additionalInfoRepository));
    }

    @Override
    public QRCodeTransactionDelegate get() {
        // Every provider is asked once per call, left to right from context to additional info,
        // before the module runs; an exception from any of them ends the call before
        // provideQrService is reached.
        return provideQrController(serviceModule, contextProvider.get(), accountDatabaseProvider.get(), persistenceProvider.get(), accountComponentProvider.get(), fingerprintProvider.get(), connectionProvider.get(), messageSinkProvider.get(), additionalInfoRepositoryProvider.get());
    }
}
