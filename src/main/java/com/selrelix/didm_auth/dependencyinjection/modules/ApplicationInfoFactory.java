/*
 * Supplies MobileApplicationInfo by passing a Context from the held provider to
 * AppModule.provideMobileApplicationInfo. get() resolves the Context and forwards it through the
 * static provideApplicationInfo, which callers that already hold a Context can use directly.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.utils.MobileApplicationInfo;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class ApplicationInfoFactory implements Provider<MobileApplicationInfo> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ApplicationInfoFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MobileApplicationInfo provideApplicationInfo(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideMobileApplicationInfo(context));
    }

    public static ApplicationInfoFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ApplicationInfoFactory(module, contextProvider);
    }

    @Override
    public MobileApplicationInfo get() {
        // Nothing is cached: each get() calls contextProvider.get() and the module method again,
        // so any reuse of one instance has to come from the module or the Context provider.
        return provideApplicationInfo(module, contextProvider.get());
    }
}
