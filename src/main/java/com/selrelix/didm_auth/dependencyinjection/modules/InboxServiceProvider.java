package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.inbox.TransactionFetcher;

import unnamed.InboxService;
import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Provides TransactionFetcher from ServicesModule using Persistence and InboxService. Both are resolved
 * on each get() rather than at construction.
 */
public final class InboxServiceProvider implements Provider2<TransactionFetcher> {
  private final ServicesModule module;

  private final Provider2<Persistence> persistenceProvider;

  private final Provider2<InboxService> inboxStorageProvider;

  public InboxServiceProvider(
      ServicesModule module,
      Provider2<Persistence> persistenceProvider,
      Provider2<InboxService> inboxStorageProvider) {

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
      Provider2<Persistence> persistenceProvider,
      Provider2<InboxService> inboxStorageProvider) {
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
