/*
 * Supplies a DeviceIDProvider by asking AppModule.provideDeviceIDProvider on every get(), with a
 * Context freshly resolved from its provider. The choice between the software and hardware
 * provider is therefore made on each call, and the result is null-checked.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.device.DeviceIDProvider;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class DeviceIdProviderFactory implements Provider<DeviceIDProvider> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public DeviceIdProviderFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceIDProvider get() {
        return provideDeviceIdProvider(this.module, this.contextProvider.get());
    }

    /**
     * The static form lets a caller that already has a Context skip the provider. The module
     * instance must not be null, since it is dereferenced directly.
     */
    public static DeviceIDProvider provideDeviceIdProvider(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideDeviceIDProvider(context));
    }

    public static DeviceIdProviderFactory create(AppModule module, Provider<Context> contextProvider) {
        return new DeviceIdProviderFactory(module, contextProvider);
    }
}
