/*
 * Supplies the QR-code authentication API. On each get() it resolves a Context, the plain
 * Persistence and a QRCodeTransactionDelegate, and passes all three to
 * AppModule.provideQrCodeAuthenticationApi. The result is null-checked. Since AppModule constructs
 * a new QRCodeAuthenticationAPIImpl per call, each get() returns a separate instance.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeTransactionDelegate;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class QrAuthenticationFactory implements Provider<QRCodeAuthenticationAPI> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<QRCodeTransactionDelegate> qrCodeTransactionDelegateProvider;

    public QrAuthenticationFactory(AppModule module, Provider<Context> contextProvider, Provider<Persistence> persistenceProvider, Provider<QRCodeTransactionDelegate> qrCodeTransactionDelegateProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.persistenceProvider = persistenceProvider;
        this.qrCodeTransactionDelegateProvider = qrCodeTransactionDelegateProvider;
    }

    public static QrAuthenticationFactory create(AppModule module, Provider<Context> contextProvider, Provider<Persistence> persistenceProvider, Provider<QRCodeTransactionDelegate> qrCodeTransactionDelegateProvider) {
        return new QrAuthenticationFactory(module, contextProvider, persistenceProvider, qrCodeTransactionDelegateProvider);
    }

    @Override
    public QRCodeAuthenticationAPI get() {
        // The three providers are asked in order (context, persistence, delegate) on every call.
        // Nothing is cached between calls.
        return provideQrCodeAuthenticationApi(this.module, this.contextProvider.get(), this.persistenceProvider.get(), this.qrCodeTransactionDelegateProvider.get());
    }

    /**
     * This has the same signature as AppModule.provideQrCodeAuthenticationApi, plus the module
     * instance. The arguments are forwarded as given, and only the returned API goes through
     * checkNotNull.
     */
    public static QRCodeAuthenticationAPI provideQrCodeAuthenticationApi(AppModule instance, Context context, Persistence persistence, QRCodeTransactionDelegate qrCodeTransactionDelegate) {
        return Preconditions.checkNotNull(instance.provideQrCodeAuthenticationApi(context, persistence, qrCodeTransactionDelegate));
    }
}
