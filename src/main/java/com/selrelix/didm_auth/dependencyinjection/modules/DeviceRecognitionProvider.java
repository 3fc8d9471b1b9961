/*
 * Produces a DeviceRecognition through AppModule.provideDeviceRecognition from an Android Context
 * and a Persistence. The key, account repository and general info manager providers in this
 * package all take DeviceRecognition as an input, so this provider sits upstream of them when it
 * is the one wired in. Each get resolves both providers again and calls the module again.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class DeviceRecognitionProvider implements Provider<DeviceRecognition> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Persistence> persistenceProvider;

    public DeviceRecognitionProvider(AppModule module2, Provider<Context> provider, Provider<Persistence> provider2) {
        this.module = module2;
        this.contextProvider = provider;
        this.persistenceProvider = provider2;
    }

    @Override
    public DeviceRecognition get() {
        // Java evaluates arguments left to right, so the Context is fetched before the
        // Persistence.
        return provideDeviceRecognition(this.module, this.contextProvider.get(), this.persistenceProvider.get());
    }

    public static DeviceRecognitionProvider create(AppModule module2, Provider<Context> provider, Provider<Persistence> provider2) {
        return new DeviceRecognitionProvider(module2, provider, provider2);
    }

    public static DeviceRecognition provideDeviceRecognition(AppModule instance, Context context, Persistence persistence) {
        return Preconditions.checkNotNull(instance.provideDeviceRecognition(context, persistence));
    }
}
