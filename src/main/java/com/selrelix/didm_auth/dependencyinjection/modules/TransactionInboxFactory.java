package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.inbox.TransactionFetcher;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.push_auth.PushAuthController;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Supplies TransactionInboxAPI from AppModule, using a context, the PushAuthController binding,
 * persistence and a TransactionFetcher.
 */
public final class TransactionInboxFactory implements Provider2<TransactionInboxAPI> {
    private final AppModule module;
    private final Provider2<Context> contextProvider;
    private final Provider2<PushAuthController> pushControllerProvider;
    private final Provider2<Persistence> persistenceProvider;
    /**
     * Named inboxServiceProvider, but it holds a TransactionFetcher, which the module receives as
     * transactionFetcher.
     */
    private final Provider2<TransactionFetcher> inboxServiceProvider;

    public TransactionInboxFactory(AppModule module,
                                   Provider2<Context> contextProvider,
                                   Provider2<PushAuthController> pushControllerProvider,
                                   Provider2<Persistence> persistenceProvider,
                                   Provider2<TransactionFetcher> inboxServiceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.pushControllerProvider = pushControllerProvider;
        this.persistenceProvider = persistenceProvider;
        this.inboxServiceProvider = inboxServiceProvider;
    }

    public static TransactionInboxFactory create(AppModule module, Provider2<Context> contextProvider, Provider2<PushAuthController> pushControllerProvider, Provider2<Persistence> persistenceProvider, Provider2<TransactionFetcher> inboxServiceProvider) {
        return new TransactionInboxFactory(module, contextProvider, pushControllerProvider, persistenceProvider, inboxServiceProvider);
    }

    public static TransactionInboxAPI provideTransactionInbox(AppModule module, Context context, PushAuthController pushController, Persistence persistencePreferences, TransactionFetcher transactionFetcher) {
        return Preconditions.checkNotNull(module.provideTransactionInboxApi(context, pushController, persistencePreferences, transactionFetcher));
    }

    @Override
    public TransactionInboxAPI get() {
        // Providers are resolved on every call in this order: context, push controller,
        // persistence, fetcher.
        return provideTransactionInbox(module, contextProvider.get(), pushControllerProvider.get(), persistenceProvider.get(), inboxServiceProvider.get());
    }
}
