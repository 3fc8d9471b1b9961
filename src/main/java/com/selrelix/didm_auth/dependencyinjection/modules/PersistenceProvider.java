/*
 * Creates the plain Persistence from an Android Context through AppModule.providePersistence.
 * Several other providers in this package take Persistence as an input, among them the ones for
 * device recognition, the account repository, the face controller and push auth.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class PersistenceProvider implements Provider<Persistence> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public PersistenceProvider(AppModule module2, Provider<Context> provider) {
        this.module = module2;
        this.contextProvider = provider;
    }

    public static Persistence providePersistence(AppModule instance, Context context) {
        // The module's value passes through Preconditions.checkNotNull, and get repeats this on
        // every call.
        Persistence persistence = Preconditions.checkNotNull(instance.providePersistence(context));
        return persistence;
    }

    public static PersistenceProvider create(AppModule module2, Provider<Context> provider) {
        return new PersistenceProvider(module2, provider);
    }

    @Override
    public Persistence get() {
        return providePersistence(this.module, this.contextProvider.get());
    }
}
