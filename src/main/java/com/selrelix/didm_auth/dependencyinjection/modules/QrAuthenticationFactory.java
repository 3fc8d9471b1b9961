package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeTransactionDelegate;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Resolves all three providers on every get() and forwards them to AppModule, which constructs a
 * new QR authentication object per call. Because construction always yields an instance, the null
 * check never fails here.
 */
public final class QrAuthenticationFactory implements Provider<QRCodeAuthenticationAPI> {
    private final AppModule sdkModule;
    private final Provider<Context> contextProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<QRCodeTransactionDelegate> qrCodeSourceProvider;

    public QrAuthenticationFactory(AppModule sdkModule, Provider<Context> contextProvider, Provider<Persistence> persistenceProvider, Provider<QRCodeTransactionDelegate> qrCodeSourceProvider) {
        this.sdkModule = sdkModule;
        this.contextProvider = contextProvider;
        this.persistenceProvider = persistenceProvider;
        this.qrCodeSourceProvider = qrCodeSourceProvider;
    }

    public static QrAuthenticationFactory create(AppModule sdkModule, Provider<Context> contextProvider, Provider<Persistence> persistenceProvider, Provider<QRCodeTransactionDelegate> qrCodeSourceProvider) {
        return new QrAuthenticationFactory(sdkModule, contextProvider, persistenceProvider, qrCodeSourceProvider);
    }

    @Override
    public QRCodeAuthenticationAPI get() {
        return provideQrCodeAuthenticationApi(this.sdkModule, this.contextProvider.get(), this.persistenceProvider.get(), this.qrCodeSourceProvider.get());
    }

    public static QRCodeAuthenticationAPI provideQrCodeAuthenticationApi(AppModule instance, Context context, Persistence persistence, QRCodeTransactionDelegate qrCodeTransactionDelegate) {
        return Preconditions.checkNotNull(instance.provideQrCodeAuthenticationApi(context, persistence, qrCodeTransactionDelegate));
    }
}
