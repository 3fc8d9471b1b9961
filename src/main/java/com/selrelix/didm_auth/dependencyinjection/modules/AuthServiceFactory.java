/*
 * Builds an InboxService on demand from a ServicesModule and four provided dependencies. The
 * constructor and the static create alias only store the module and the providers. get() then
 * resolves each provider and hands the values to the static provideAuthService, which passes the
 * module's result through Preconditions.checkNotNull and returns that. No instance is kept, so
 * each get() asks the module again.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.connection.HttpClient;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.InboxService;
import unnamed.Preconditions;

/**
 * Produces an InboxService from ServicesModule. The module method actually called is
 * provideTransactionService, so that is where the InboxService is constructed.
 */
public final class AuthServiceFactory implements Provider {
  private final ServicesModule module;

  private final Provider<AccountComponent> accountComponentProvider;

  private final Provider<AccountDatabase> accountDatabaseProvider;

  private final Provider<DeviceRecognition> deviceRecognitionProvider;

  private final Provider<HttpClient> connectionProvider;

  /**
   * Stores references only and calls no provider, so every dependency is resolved later, inside
   * get().
   */
  public AuthServiceFactory(ServicesModule module, Provider<AccountComponent> accountComponentProvider,
      Provider<AccountDatabase> accountDatabaseProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<HttpClient> connectionProvider) {
    this.module = module;
    this.accountComponentProvider = accountComponentProvider;
    this.accountDatabaseProvider = accountDatabaseProvider;
    this.deviceRecognitionProvider = deviceRecognitionProvider;
    this.connectionProvider = connectionProvider;
  }

  public static AuthServiceFactory create(ServicesModule module,
      Provider<AccountComponent> accountComponentProvider, Provider<AccountDatabase> accountDatabaseProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<HttpClient> connectionProvider) {
    return new AuthServiceFactory(module, accountComponentProvider, accountDatabaseProvider, deviceRecognitionProvider, connectionProvider);
  }

  public static InboxService provideAuthService(ServicesModule instance, AccountComponent accountComponent,
      AccountDatabase accountDatabase, DeviceRecognition deviceRecognition, HttpClient connection) {
    return Preconditions.checkNotNull(instance.provideTransactionService(accountComponent, accountDatabase, deviceRecognition, connection));
  }

  /**
   * Provider is implemented raw, so this get() overrides Object get() with a narrower return type,
   * and code holding the raw Provider type sees Object. Java evaluates the arguments left to
   * right, so the account component provider runs first and the connection provider last.
   */
  @Override
  public InboxService get() {
    return provideAuthService(module, accountComponentProvider.get(), accountDatabaseProvider.get(), deviceRecognitionProvider.get(), connectionProvider.get());
  }
}
