/*
 * Supplies an AiHandler by passing an AccountComponent to AppModule.provideAiHandler.
 * AccountComponent is the type that DidmAuthServicesModule.createAccountUseCases returns. When
 * that method supplies it, whether encrypted persistence was present decides which account use
 * cases the handler receives. Each get resolves the component again.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AiHandler;
import unnamed.Preconditions;

public final class SessionManagerProvider implements Provider<AiHandler> {
    private final AppModule module;
    private final Provider<AccountComponent> useCasesProvider;

    public SessionManagerProvider(AppModule module2, Provider<AccountComponent> provider) {
        this.module = module2;
        this.useCasesProvider = provider;
    }

    public static AiHandler provideSessionManager(AppModule instance, AccountComponent accountUseCases) {
        // The handler is returned through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(instance.provideAiHandler(accountUseCases));
    }

    public static SessionManagerProvider create(AppModule module2, Provider<AccountComponent> provider) {
        return new SessionManagerProvider(module2, provider);
    }

    @Override
    public AiHandler get() {
        return provideSessionManager(this.module, this.useCasesProvider.get());
    }
}
