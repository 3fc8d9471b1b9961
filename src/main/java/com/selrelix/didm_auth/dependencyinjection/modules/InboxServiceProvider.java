/*
 * Yields a TransactionFetcher for injection by calling ServicesModule.provideInboxService with a
 * Persistence and an InboxService drawn from two stored providers.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.inbox.TransactionFetcher;

import javax.inject.Provider;

import unnamed.InboxService;
import unnamed.Preconditions;

/**
 * Provides TransactionFetcher from ServicesModule using Persistence and InboxService. Both are resolved
 * on each get() rather than at construction.
 */
public final class InboxServiceProvider implements Provider<TransactionFetcher> {
  private final ServicesModule module;

  private final Provider<Persistence> persistenceProvider;

  private final Provider<InboxService> inboxServiceProvider;

  public InboxServiceProvider(
      ServicesModule module,
      Provider<Persistence> persistenceProvider,
      Provider<InboxService> inboxServiceProvider) {

    this.module = module;

    this.persistenceProvider = persistenceProvider;

    this.inboxServiceProvider = inboxServiceProvider;
  }

  @Override
  public TransactionFetcher get() {
    // Persistence is fetched before InboxService, so if the first provider throws, the second is
    // never called.
    return provideInboxService(module, persistenceProvider.get(), inboxServiceProvider.get());
  }

  public static InboxServiceProvider create(
      ServicesModule module,
      Provider<Persistence> persistenceProvider,
      Provider<InboxService> inboxServiceProvider) {
    return new InboxServiceProvider(module, persistenceProvider, inboxServiceProvider);
  }

  /**
   * Static path for callers that already hold both values; the module's result goes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static TransactionFetcher provideInboxService(
      ServicesModule instance, Persistence persistence, InboxService inboxService) {
    return Preconditions.checkNotNull(instance.provideInboxService(persistence, inboxService));
  }
}
