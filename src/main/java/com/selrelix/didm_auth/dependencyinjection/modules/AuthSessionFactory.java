/*
 * Builds a TransactionHandler by passing resolved dependencies, together with an AppModule, to the
 * module's provideSessionManager. The providers are stored at construction and called only inside
 * get(). get() forwards the resolved values to the static provideAuthSession, which passes the
 * module's result through Preconditions.checkNotNull and returns that. Callers that already hold
 * every value can call provideAuthSession directly without any providers. Nothing is cached
 * between calls.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.didm_auth.utils.MessageSink;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.TransactionHandler;

/**
 * Produces the TransactionHandler through AppModule.provideSessionManager. It has the widest
 * dependency set of these factories: eight providers, each resolved on every get().
 */
public final class AuthSessionFactory implements Provider {
  private final AppModule module;

  private final Provider<AccountDatabase> accountDatabaseProvider;

  private final Provider<DeviceRecognition> deviceRecognitionProvider;

  private final Provider<Persistence> persistenceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AccountComponent> accountComponentProvider;

  private final Provider<HttpClient> connectionProvider;

  private final Provider<MessageSink> messageSinkProvider;

  private final Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider;

  /**
   * Keeps the module and all eight providers as given and calls none of them, so construction
   * cannot fail on a dependency that is not yet available.
   */
  public AuthSessionFactory(AppModule module, Provider<AccountDatabase> accountDatabaseProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<Persistence> persistenceProvider, Provider<Logger> loggerProvider,
      Provider<AccountComponent> accountComponentProvider, Provider<HttpClient> connectionProvider,
      Provider<MessageSink> messageSinkProvider,
      Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider) {
    this.module = module;
    this.accountDatabaseProvider = accountDatabaseProvider;
    this.deviceRecognitionProvider = deviceRecognitionProvider;
    this.persistenceProvider = persistenceProvider;
    this.loggerProvider = loggerProvider;
    this.accountComponentProvider = accountComponentProvider;
    this.connectionProvider = connectionProvider;
    this.messageSinkProvider = messageSinkProvider;
    this.additionalInfoRepositoryProvider = additionalInfoRepositoryProvider;
  }

  /**
   * Static alias for the constructor with the same parameter list; it adds no checks and no
   * caching.
   */
  public static AuthSessionFactory create(AppModule module, Provider<AccountDatabase> accountDatabaseProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<Persistence> persistenceProvider, Provider<Logger> loggerProvider,
      Provider<AccountComponent> accountComponentProvider, Provider<HttpClient> connectionProvider,
      Provider<MessageSink> messageSinkProvider,
      Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider) {
    return new AuthSessionFactory(module, accountDatabaseProvider, deviceRecognitionProvider, persistenceProvider, loggerProvider, accountComponentProvider, connectionProvider, messageSinkProvider, additionalInfoRepositoryProvider);
  }

  /**
   * Takes already-resolved values in the same order that provideSessionManager receives them here,
   * so adding a dependency means inserting it at the matching position in the constructor, create,
   * this method and get().
   */
  public static TransactionHandler provideAuthSession(AppModule instance,
      AccountDatabase accountDatabase, DeviceRecognition deviceRecognition, Persistence persistence,
      Logger logger, AccountComponent accountComponent, HttpClient connection,
      MessageSink messageSink, AdditionalInfoRepository repository) {
    return Preconditions.checkNotNull(instance.provideSessionManager(accountDatabase, deviceRecognition, persistence, logger, accountComponent, connection, messageSink, repository));
  }

  /**
   * Providers are resolved left to right in parameter order, the account database first and the
   * additional-info repository last. If any provider throws, the ones after it are not called and
   * the module is never reached.
   */
  @Override
  public TransactionHandler get() {
    return provideAuthSession(module, accountDatabaseProvider.get(), deviceRecognitionProvider.get(), persistenceProvider.get(), loggerProvider.get(), accountComponentProvider.get(), connectionProvider.get(), messageSinkProvider.get(), additionalInfoRepositoryProvider.get());
  }
}
