/*
 * Provides the TransactionInboxAPI from AppModule.provideTransactionInboxApi, combining a Context,
 * a PushAuthController, Persistence and a TransactionFetcher. The fetcher is the type
 * ServicesModule.provideInboxService returns, a DefaultTransactionFetcher over an InboxService.
 * When wired that way, the inbox API ends a chain running from InboxServiceImpl through the
 * fetcher. get() resolves all four providers on every call, in declaration order, and asks the
 * module again each time.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.inbox.TransactionFetcher;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.push_auth.PushAuthController;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class TransactionInboxFactory implements Provider<TransactionInboxAPI> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    /**
     * The push controller is the same type PushAuthenticationApiFactory consumes, and
     * ServicesModule.provideCommonService takes both a TransactionInboxAPI and a
     * PushAuthController as separate arguments.
     */
    private final Provider<PushAuthController> pushControllerProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<TransactionFetcher> transactionFetcherProvider;

    public TransactionInboxFactory(AppModule module,
                                   Provider<Context> contextProvider,
                                   Provider<PushAuthController> pushControllerProvider,
                                   Provider<Persistence> persistenceProvider,
                                   Provider<TransactionFetcher> transactionFetcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.pushControllerProvider = pushControllerProvider;
        this.persistenceProvider = persistenceProvider;
        this.transactionFetcherProvider = transactionFetcherProvider;
    }

    public static TransactionInboxFactory create(AppModule module, Provider<Context> contextProvider, Provider<PushAuthController> pushControllerProvider, Provider<Persistence> persistenceProvider, Provider<TransactionFetcher> transactionFetcherProvider) {
        return new TransactionInboxFactory(module, contextProvider, pushControllerProvider, persistenceProvider, transactionFetcherProvider);
    }

    /**
     * Persistence is passed as persistencePreferences, as in the other AppModule factories; no
     * argument is inspected before the module call.
     */
    public static TransactionInboxAPI provideTransactionInbox(AppModule module, Context context, PushAuthController pushController, Persistence persistencePreferences, TransactionFetcher transactionFetcher) {
        return Preconditions.checkNotNull(module.provideTransactionInboxApi(context, pushController, persistencePreferences, transactionFetcher));
    }

    @Override
    public TransactionInboxAPI get() {
        return provideTransactionInbox(module, contextProvider.get(), pushControllerProvider.get(), persistenceProvider.get(), transactionFetcherProvider.get());
    }
}
