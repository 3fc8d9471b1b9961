package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.qr.QRCodeAuthenticationAPI;
import com.selrelix.didm_auth.qr.QRCodeTransactionDelegate;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Resolves all three providers on every get() and forwards them to AppModule, which constructs a
 * new QR authentication object per call. Because construction always yields an instance, the null
 * check never fails here.
 */
public final class QrAuthenticationFactory implements Provider2<QRCodeAuthenticationAPI> {
    private final AppModule sdkModule;
    private final Provider2<Context> contextProvider;
    private final Provider2<Persistence> persistenceProvider;
    private final Provider2<QRCodeTransactionDelegate> qrCodeSourceProvider;

    public QrAuthenticationFactory(AppModule sdkModule, Provider2<Context> contextProvider, Provider2<Persistence> persistenceProvider, Provider2<QRCodeTransactionDelegate> qrCodeSourceProvider) {
        this.sdkModule = sdkModule;
        this.contextProvider = contextProvider;
        this.persistenceProvider = persistenceProvider;
        this.qrCodeSourceProvider = qrCodeSourceProvider;
    }

    public static QrAuthenticationFactory create(AppModule sdkModule, Provider2<Context> contextProvider, Provider2<Persistence> persistenceProvider, Provider2<QRCodeTransactionDelegate> qrCodeSourceProvider) {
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
