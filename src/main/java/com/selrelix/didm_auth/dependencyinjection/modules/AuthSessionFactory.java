package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.didm_auth.utils.MessageSink;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.Provider2;
import unnamed.TransactionHandler;

/**
 * Produces the TransactionHandler through AppModule.provideSessionManager. It has the widest
 * dependency set of these factories: eight providers, each resolved on every get().
 */
public final class AuthSessionFactory implements Provider2 {
  private final AppModule module;

  private final Provider2<AccountDatabase> accountDatabaseProvider;

  private final Provider2<DeviceRecognition> deviceRecognitionProvider;

  private final Provider2<Persistence> persistenceProvider;

  private final Provider2<Logger> loggerProvider;

  private final Provider2<AccountComponent> accountComponentProvider;

  private final Provider2<HttpClient> connectionProvider;

  private final Provider2<MessageSink> messageSinkProvider;

  /**
   * This repositoryProvider supplies AdditionalInfoRepository, unlike the same-named fields in
   * other factories, which supply SdkContainerRepository.
   */
  private final Provider2<AdditionalInfoRepository> repositoryProvider;

  public AuthSessionFactory(AppModule module, Provider2<AccountDatabase> accountDatabaseProvider,
      Provider2<DeviceRecognition> deviceRecognitionProvider,
      Provider2<Persistence> persistenceProvider, Provider2<Logger> loggerProvider,
      Provider2<AccountComponent> accountComponentProvider, Provider2<HttpClient> connectionProvider,
      Provider2<MessageSink> messageSinkProvider,
      Provider2<AdditionalInfoRepository> repositoryProvider) {
    this.module = module;
    this.accountDatabaseProvider = accountDatabaseProvider;
    this.deviceRecognitionProvider = deviceRecognitionProvider;
    this.persistenceProvider = persistenceProvider;
    this.loggerProvider = loggerProvider;
    this.accountComponentProvider = accountComponentProvider;
    this.connectionProvider = connectionProvider;
    this.messageSinkProvider = messageSinkProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AuthSessionFactory create(AppModule module, Provider2<AccountDatabase> accountDatabaseProvider,
      Provider2<DeviceRecognition> deviceRecognitionProvider,
      Provider2<Persistence> persistenceProvider, Provider2<Logger> loggerProvider,
      Provider2<AccountComponent> accountComponentProvider, Provider2<HttpClient> connectionProvider,
      Provider2<MessageSink> messageSinkProvider,
      Provider2<AdditionalInfoRepository> repositoryProvider) {
    return new AuthSessionFactory(module, accountDatabaseProvider, deviceRecognitionProvider, persistenceProvider, loggerProvider, accountComponentProvider, connectionProvider, messageSinkProvider, repositoryProvider);
  }

  /**
   * The eight arguments go to provideSessionManager in exactly this order. The constructor, create
   * and get() repeat the list, so keep all four aligned when adding a dependency. The result
   * passes through NonNullChecker.checkNonNull.
   */
  public static TransactionHandler provideAuthSession(AppModule instance,
      AccountDatabase accountDatabase, DeviceRecognition deviceRecognition, Persistence persistence,
      Logger logger, AccountComponent accountComponent, HttpClient connection,
      MessageSink messageSink, AdditionalInfoRepository repository) {
    return Preconditions.checkNotNull(instance.provideSessionManager(accountDatabase, deviceRecognition, persistence, logger, accountComponent, connection, messageSink, repository));
  }

  @Override
  public TransactionHandler get() {
    // Evaluation is left to right, so the account database is resolved first and the
    // additional-info repository last. Any provider with side effects runs in that order.
    return provideAuthSession(module, accountDatabaseProvider.get(), deviceRecognitionProvider.get(), persistenceProvider.get(), loggerProvider.get(), accountComponentProvider.get(), connectionProvider.get(), messageSinkProvider.get(), repositoryProvider.get());
  }
}
