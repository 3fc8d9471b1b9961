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

  private final Provider<InboxService> inboxStorageProvider;

  public InboxServiceProvider(
      ServicesModule module,
      Provider<Persistence> persistenceProvider,
      Provider<InboxService> inboxStorageProvider) {

    this.module = module;

    this.persistenceProvider = persistenceProvider;

    this.inboxStorageProvider = inboxStorageProvider;
  }

  @Override
  public TransactionFetcher get() {
    return provideInboxService(module, persistenceProvider.get(), inboxStorageProvider.get());
  }

  public static InboxServiceProvider create(
      ServicesModule module,
      Provider<Persistence> persistenceProvider,
      Provider<InboxService> inboxStorageProvider) {
    return new InboxServiceProvider(module, persistenceProvider, inboxStorageProvider);
  }

  /**
   * Static form for callers with ready instances. The result of provideInboxService passes through
   * NullChecks.checkNotNull.
   */
  public static TransactionFetcher provideInboxService(
      ServicesModule instance, Persistence persistence, InboxService inboxStorage) {
    return Preconditions.checkNotNull(instance.provideInboxService(persistence, inboxStorage));
  }
}
