/*
 * Provides the Logger from AppModule.provideAuthUtils, which takes no inputs, so the factory needs
 * only the module; each get() calls that method afresh.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.utils.Logger;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class UtilsFactory implements Provider<Logger> {
    private final AppModule module;

    public UtilsFactory(AppModule module) {
        this.module = module;
    }

    public static Logger provideUtils(AppModule module) {
        return Preconditions.checkNotNull(module.provideAuthUtils());
    }

    public static UtilsFactory create(AppModule module) {
        return new UtilsFactory(module);
    }

    @Override
    public Logger get() {
        return provideUtils(module);
    }
}
