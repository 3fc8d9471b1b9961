package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.PushAuthenticationAPI;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Supplies PushAuthenticationAPI through AppModule.providePushAuthenticationApi. It holds
 * providers rather than instances, so its dependencies are resolved only when get() runs.
 */
public final class PushAuthenticationApiFactory implements Provider2<PushAuthenticationAPI> {
    private final AppModule module;
    private final Provider2<PushAuthController> pushControllerProvider;
    private final Provider2<Persistence> persistenceProvider;

    public PushAuthenticationApiFactory(AppModule module,
                                        Provider2<PushAuthController> pushControllerProvider,
                                        Provider2<Persistence> persistenceProvider) {
        this.module = module;
        this.pushControllerProvider = pushControllerProvider;
        this.persistenceProvider = persistenceProvider;
    }

    public static PushAuthenticationApiFactory create(AppModule module,
                                                      Provider2<PushAuthController> pushControllerProvider,
                                                      Provider2<Persistence> persistenceProvider) {
        return new PushAuthenticationApiFactory(module, pushControllerProvider, persistenceProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. The module result goes through
     * Preconditions.checkNotNull before it is returned.
     */
    public static PushAuthenticationAPI providePushAuthenticationApi(AppModule module, PushAuthController pushController, Persistence persistencePreferences) {
        return Preconditions.checkNotNull(module.providePushAuthenticationApi(pushController, persistencePreferences));
    }

    @Override
    public PushAuthenticationAPI get() {
        // Both providers are asked on every call, controller first and then persistence. Nothing
        // is cached here.
        return providePushAuthenticationApi(module, pushControllerProvider.get(), persistenceProvider.get());
    }
}
