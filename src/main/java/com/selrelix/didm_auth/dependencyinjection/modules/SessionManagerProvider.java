package com.selrelix.didm_auth.dependencyinjection.modules;

import unnamed.AccountComponent;
import unnamed.AiHandler;
import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Despite its name, this supplies an AiHandler built by AppModule.provideAiHandler from an
 * AccountComponent resolved on every get().
 */
public final class SessionManagerProvider implements Provider2<AiHandler> {
    private final AppModule module;
    private final Provider2<AccountComponent> useCasesProvider;

    public SessionManagerProvider(AppModule module2, Provider2<AccountComponent> provider) {
        this.module = module2;
        this.useCasesProvider = provider;
    }

    public static AiHandler provideSessionManager(AppModule instance, AccountComponent accountUseCases) {
        return Preconditions.checkNotNull(instance.provideAiHandler(accountUseCases));
    }

    public static SessionManagerProvider create(AppModule module2, Provider2<AccountComponent> provider) {
        return new SessionManagerProvider(module2, provider);
    }

    @Override
    public AiHandler get() {
        return provideSessionManager(this.module, this.useCasesProvider.get());
    }
}
