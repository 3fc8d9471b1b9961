package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.didm_auth.remote.ResponseCodeParser;
import com.selrelix.didm_auth.utils.Logger;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Despite the class name, this supplies a ResponseCodeParser, built by
 * AppModule.provideRemoteClient from a Logger.
 */
public final class RemoteServiceProvider implements Provider2<ResponseCodeParser> {
    private final AppModule module;
    private final Provider2<Logger> resourceProvider;

    public RemoteServiceProvider(AppModule module2, Provider2<Logger> provider) {
        this.module = module2;
        this.resourceProvider = provider;
    }

    public static RemoteServiceProvider create(AppModule module2, Provider2<Logger> provider) {
        return new RemoteServiceProvider(module2, provider);
    }

    public static ResponseCodeParser provideRemoteService(AppModule instance, Logger resources) {
        return Preconditions.checkNotNull(instance.provideRemoteClient(resources));
    }

    @Override
    public ResponseCodeParser get() {
        // The Logger is fetched again on each call.
        return provideRemoteService(this.module, this.resourceProvider.get());
    }
}
