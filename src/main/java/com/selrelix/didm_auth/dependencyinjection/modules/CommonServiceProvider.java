/*
 * Builds the DidAuthFacade for injection by holding one ServicesModule and fourteen Providers,
 * then on each get() pulling one value from every provider and handing them in a fixed order to
 * the module's provideCommonService. The static create factory and the constructor take the same
 * arguments in the same order, so either gives an equal object. The static provideCommonService
 * can also be called directly with already-built services, skipping the providers. In both paths
 * the module's result goes through Preconditions.checkNotNull before it is returned. Every field
 * is final and set once in the constructor.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.DidAuthFacade;
import com.selrelix.didm_auth.common.registration.RegistrationService;
import com.selrelix.didm_auth.common.update.AccountUpdater;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.PushNotifier;
import com.selrelix.didm_auth.inbox.TransactionInboxAPI;
import com.selrelix.didm_auth.push_auth.PushAuthController;
import com.selrelix.didm_auth.push_auth.compatibility.BusinessRequestProcessor;
import com.selrelix.token.tokens.api.TokensControllerCore;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.DeviceInfoRepository;

/**
 * Provides DidAuthFacade from ServicesModule and fourteen dependencies. The constructor only keeps
 * the providers, so building this object resolves none of the services.
 */
public final class CommonServiceProvider implements Provider<DidAuthFacade> {
  /**
   * Module that does the actual construction; both get() and the static provideCommonService
   * delegate to it, and a null module makes either throw NullPointerException at that call.
   */
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Persistence> persistenceProvider;

  private final Provider<AccountComponent> accountComponentProvider;

  private final Provider<AccountDatabase> accountDatabaseProvider;

  private final Provider<DeviceRecognition> deviceRecognitionProvider;

  private final Provider<RegistrationService> registrationProvider;

  private final Provider<AccountUpdater> updateProvider;

  /**
   * Supplies the same FaceAuthenticationController type that
   * FaceAuthModule.createFaceAuthenticationController builds.
   */
  private final Provider<FaceAuthenticationController> faceAuthControllerProvider;

  private final Provider<PushAuthController> pushAuthControllerProvider;

  private final Provider<TransactionInboxAPI> transactionInboxProvider;

  /**
   * Supplies a BusinessRequestProcessor, the type PushAuthCompatProvider in this package yields.
   */
  private final Provider<BusinessRequestProcessor> compatibilityProvider;

  private final Provider<TokensControllerCore> tokensControllerProvider;

  /**
   * Supplies a PushNotifier, the interface type FaceAuthModule.createPushNotifier returns.
   */
  private final Provider<PushNotifier> pushNotifierProvider;

  /**
   * Supplies the DeviceInfoRepository, the type PersistenceManagersProvider in this package
   * yields; it is passed last to the module.
   */
  private final Provider<DeviceInfoRepository> repositoryAggregateProvider;

  /**
   * Stores each argument as given with no null checks, so a null provider only shows up later as a
   * NullPointerException when get() dereferences it.
   */
  public CommonServiceProvider(
      ServicesModule module,
      Provider<Context> contextProvider,
      Provider<Persistence> persistenceProvider,
      Provider<AccountComponent> accountComponentProvider,
      Provider<AccountDatabase> accountDatabaseProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<RegistrationService> registrationProvider,
      Provider<AccountUpdater> updateProvider,
      Provider<FaceAuthenticationController> faceAuthControllerProvider,
      Provider<PushAuthController> pushAuthControllerProvider,
      Provider<TransactionInboxAPI> transactionInboxProvider,
      Provider<BusinessRequestProcessor> compatibilityProvider,
      Provider<TokensControllerCore> tokensControllerProvider,
      Provider<PushNotifier> pushNotifierProvider,
      Provider<DeviceInfoRepository> repositoryAggregateProvider) {

    this.module = module;

    this.contextProvider = contextProvider;

    this.persistenceProvider = persistenceProvider;

    this.accountComponentProvider = accountComponentProvider;

    this.accountDatabaseProvider = accountDatabaseProvider;

    this.deviceRecognitionProvider = deviceRecognitionProvider;

    this.registrationProvider = registrationProvider;

    this.updateProvider = updateProvider;

    this.faceAuthControllerProvider = faceAuthControllerProvider;

    this.pushAuthControllerProvider = pushAuthControllerProvider;

    this.transactionInboxProvider = transactionInboxProvider;

    this.compatibilityProvider = compatibilityProvider;

    this.tokensControllerProvider = tokensControllerProvider;

    this.pushNotifierProvider = pushNotifierProvider;

    this.repositoryAggregateProvider = repositoryAggregateProvider;
  }

  @Override
  public DidAuthFacade get() {
    // Every get() calls get() on all fourteen providers, left to right in parameter order, before
    // the module runs. Whether that yields fresh or shared instances depends on each provider. A
    // provider that throws stops the call before later providers are touched, and no DidAuthFacade
    // is built.
    return provideCommonService(
        module,
        contextProvider.get(),
        persistenceProvider.get(),
        accountComponentProvider.get(),
        accountDatabaseProvider.get(),
        deviceRecognitionProvider.get(),
        registrationProvider.get(),
        updateProvider.get(),
        faceAuthControllerProvider.get(),
        pushAuthControllerProvider.get(),
        transactionInboxProvider.get(),
        compatibilityProvider.get(),
        tokensControllerProvider.get(),
        pushNotifierProvider.get(),
        repositoryAggregateProvider.get());
  }

  /**
   * Does nothing beyond the constructor. Each parameter has a distinct Provider type, so passing
   * them in the wrong order fails to compile rather than silently swapping services.
   */
  public static CommonServiceProvider create(
      ServicesModule module,
      Provider<Context> contextProvider,
      Provider<Persistence> persistenceProvider,
      Provider<AccountComponent> accountComponentProvider,
      Provider<AccountDatabase> accountDatabaseProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<RegistrationService> registrationProvider,
      Provider<AccountUpdater> updateProvider,
      Provider<FaceAuthenticationController> faceAuthControllerProvider,
      Provider<PushAuthController> pushAuthControllerProvider,
      Provider<TransactionInboxAPI> transactionInboxProvider,
      Provider<BusinessRequestProcessor> compatibilityProvider,
      Provider<TokensControllerCore> tokensControllerProvider,
      Provider<PushNotifier> pushNotifierProvider,
      Provider<DeviceInfoRepository> repositoryAggregateProvider) {
    return new CommonServiceProvider(
        module,
        contextProvider,
        persistenceProvider,
        accountComponentProvider,
        accountDatabaseProvider,
        deviceRecognitionProvider,
        registrationProvider,
        updateProvider,
        faceAuthControllerProvider,
        pushAuthControllerProvider,
        transactionInboxProvider,
        compatibilityProvider,
        tokensControllerProvider,
        pushNotifierProvider,
        repositoryAggregateProvider);
  }

  /**
   * Entry point for callers that already hold every service. Arguments are forwarded unchanged and
   * in the same order to ServicesModule.provideCommonService, and a null instance throws
   * NullPointerException before anything else runs.
   */
  public static DidAuthFacade provideCommonService(
      ServicesModule instance,
      Context context,
      Persistence persistence,
      AccountComponent accountComponent,
      AccountDatabase accountDatabase,
      DeviceRecognition deviceRecognition,
      RegistrationService registrationService,
      AccountUpdater updateService,
      FaceAuthenticationController faceAuthController,
      PushAuthController pushAuthController,
      TransactionInboxAPI transactionInboxAPI,
      BusinessRequestProcessor businessRequestProcessor,
      TokensControllerCore tokensControllerCore,
      PushNotifier pushNotifier,
      DeviceInfoRepository repositoryAggregate) {
    // Whatever Preconditions.checkNotNull returns for the module's result is exactly what get()
    // hands back.
    return Preconditions.checkNotNull(
        instance.provideCommonService(
            context,
            persistence,
            accountComponent,
            accountDatabase,
            deviceRecognition,
            registrationService,
            updateService,
            faceAuthController,
            pushAuthController,
            transactionInboxAPI,
            businessRequestProcessor,
            tokensControllerCore,
            pushNotifier,
            repositoryAggregate));
  }
}
