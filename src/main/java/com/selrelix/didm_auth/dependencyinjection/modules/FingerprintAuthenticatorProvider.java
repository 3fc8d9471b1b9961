/*
 * Hands out a FingerprintAuthenticationListener built by ServicesModule.provideFingerprintService
 * from an Android Context. The module field is typed ServicesModule, so a subclass instance such
 * as DidmAuthServicesModule can be passed in. Whatever provideFingerprintService that object
 * carries is the one that runs.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.didm_auth.common.fingerprint.FingerprintAuthenticationListener;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Supplies FingerprintAuthenticationListener through ServicesModule.provideFingerprintService.
 * PushAuthControllerProvider takes this type as one of its inputs.
 */
public final class FingerprintAuthenticatorProvider implements Provider<FingerprintAuthenticationListener> {
    private final ServicesModule module;
    private final Provider<Context> contextProvider;

    public FingerprintAuthenticatorProvider(ServicesModule module2, Provider<Context> provider) {
        this.module = module2;
        this.contextProvider = provider;
    }

    public static FingerprintAuthenticationListener provideFingerprintAuthenticator(ServicesModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideFingerprintService(context));
    }

    public static FingerprintAuthenticatorProvider create(ServicesModule module2, Provider<Context> provider) {
        return new FingerprintAuthenticatorProvider(module2, provider);
    }

    @Override
    public FingerprintAuthenticationListener get() {
        // Each get requests a Context and calls the module again, and the result is not stored.
        return provideFingerprintAuthenticator(this.module, this.contextProvider.get());
    }
}
