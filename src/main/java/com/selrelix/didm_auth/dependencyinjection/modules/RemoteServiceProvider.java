/*
 * Supplies a ResponseCodeParser by passing a Logger, resolved on each get, to
 * AppModule.provideRemoteClient. The class and method names speak of a remote service, but the
 * type produced is ResponseCodeParser. No result is kept between calls.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.remote.ResponseCodeParser;
import com.selrelix.didm_auth.utils.Logger;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class RemoteServiceProvider implements Provider<ResponseCodeParser> {
    private final AppModule module;
    private final Provider<Logger> loggerProvider;

    public RemoteServiceProvider(AppModule module2, Provider<Logger> provider) {
        this.module = module2;
        this.loggerProvider = provider;
    }

    public static RemoteServiceProvider create(AppModule module2, Provider<Logger> provider) {
        return new RemoteServiceProvider(module2, provider);
    }

    public static ResponseCodeParser provideRemoteService(AppModule instance, Logger logger) {
        // Preconditions.checkNotNull wraps the module's result before it is returned.
        return Preconditions.checkNotNull(instance.provideRemoteClient(logger));
    }

    @Override
    public ResponseCodeParser get() {
        return provideRemoteService(this.module, this.loggerProvider.get());
    }
}
