/*
 * Provides the PushAuthenticationAPI by combining a PushAuthController with a Persistence through
 * AppModule.providePushAuthenticationApi. The controller slot takes the type that
 * ServicesModule.providePushAuthController returns, there built as a PushAuthControllerImpl. Each
 * get() resolves the controller first, then persistence, and asks the module anew.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPI;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class PushAuthenticationApiFactory implements Provider<PushAuthenticationAPI> {
    private final AppModule module;
    /**
     * Asked for a PushAuthController on every get(); if it is backed by
     * ServicesModule.providePushAuthController with no caching in between, each call yields a new
     * PushAuthControllerImpl.
     */
    private final Provider<PushAuthController> pushControllerProvider;
    private final Provider<Persistence> persistenceProvider;

    public PushAuthenticationApiFactory(AppModule module,
                                        Provider<PushAuthController> pushControllerProvider,
                                        Provider<Persistence> persistenceProvider) {
        this.module = module;
        this.pushControllerProvider = pushControllerProvider;
        this.persistenceProvider = persistenceProvider;
    }

    public static PushAuthenticationApiFactory create(AppModule module,
                                                      Provider<PushAuthController> pushControllerProvider,
                                                      Provider<Persistence> persistenceProvider) {
        return new PushAuthenticationApiFactory(module, pushControllerProvider, persistenceProvider);
    }

    public static PushAuthenticationAPI providePushAuthenticationApi(AppModule module, PushAuthController pushController, Persistence persistencePreferences) {
        return Preconditions.checkNotNull(module.providePushAuthenticationApi(pushController, persistencePreferences));
    }

    @Override
    public PushAuthenticationAPI get() {
        return providePushAuthenticationApi(module, pushControllerProvider.get(), persistenceProvider.get());
    }
}
