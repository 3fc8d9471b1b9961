/*
 * Supplies a BusinessRequestProcessor for injection. On each get() it resolves a Context,
 * AccountComponent, RegistrationService and AccountDatabase from stored providers and passes them
 * to AppModule.provideCompatibilityPushAuth. The static providePushAuthCompat does that last step
 * directly for callers holding the values and wraps the result in Preconditions.checkNotNull.
 * CommonServiceProvider takes a Provider of this same type for the facade.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.push_auth.compatibility.BusinessRequestProcessor;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;

public final class PushAuthCompatProvider implements Provider<BusinessRequestProcessor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountComponent> accountComponentProvider;

  private final Provider<RegistrationService> registrationProvider;

  private final Provider<AccountDatabase> accountDatabaseProvider;

  public PushAuthCompatProvider(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AccountComponent> accountComponentProvider,
      Provider<RegistrationService> registrationProvider,
      Provider<AccountDatabase> accountDatabaseProvider) {

    // Only stores the module; nothing is resolved until get(), so building this provider cannot
    // fail because of a dependency.
    this.module = module;

    this.contextProvider = contextProvider;

    this.accountComponentProvider = accountComponentProvider;

    this.registrationProvider = registrationProvider;

    this.accountDatabaseProvider = accountDatabaseProvider;
  }

  @Override
  public BusinessRequestProcessor get() {
    // The four providers are called in field order, with registration before the account database.
    // A throw from any of them stops the rest, and no processor is built.
    return providePushAuthCompat(
        module,
        contextProvider.get(),
        accountComponentProvider.get(),
        registrationProvider.get(),
        accountDatabaseProvider.get());
  }

  public static PushAuthCompatProvider create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AccountComponent> accountComponentProvider,
      Provider<RegistrationService> registrationProvider,
      Provider<AccountDatabase> accountDatabaseProvider) {
    return new PushAuthCompatProvider(
        module, contextProvider, accountComponentProvider, registrationProvider, accountDatabaseProvider);
  }

  public static BusinessRequestProcessor providePushAuthCompat(
      AppModule instance,
      Context context,
      AccountComponent accountComponent,
      RegistrationService registrationService,
      AccountDatabase accountDatabase) {
    // A null module instance throws NullPointerException here, after get() has already resolved
    // all four services.
    return Preconditions.checkNotNull(
        instance.provideCompatibilityPushAuth(context, accountComponent, registrationService, accountDatabase));
  }
}
