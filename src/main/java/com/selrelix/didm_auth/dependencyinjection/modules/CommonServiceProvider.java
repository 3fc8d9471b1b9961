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

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.Provider2;
import unnamed.DeviceInfoRepository;

/**
 * Provides DidAuthFacade from ServicesModule and fourteen dependencies. The constructor only keeps
 * the providers, so building this object resolves none of the services.
 */
public final class CommonServiceProvider implements Provider2<DidAuthFacade> {
  private final ServicesModule module;

  private final Provider2<Context> contextProvider;

  private final Provider2<Persistence> persistenceProvider;

  private final Provider2<AccountComponent> accountComponentProvider;

  private final Provider2<AccountDatabase> accountDatabaseProvider;

  private final Provider2<DeviceRecognition> deviceRecognitionProvider;

  private final Provider2<RegistrationService> registrationProvider;

  private final Provider2<AccountUpdater> updateProvider;

  private final Provider2<FaceAuthenticationController> faceAuthControllerProvider;

  private final Provider2<PushAuthController> pushAuthControllerProvider;

  private final Provider2<TransactionInboxAPI> transactionInboxProvider;

  private final Provider2<BusinessRequestProcessor> compatibilityProvider;

  private final Provider2<TokensControllerCore> tokensControllerProvider;

  private final Provider2<PushNotifier> pushNotifierProvider;

  private final Provider2<DeviceInfoRepository> repositoryAggregateProvider;

  public CommonServiceProvider(
      ServicesModule module,
      Provider2<Context> contextProvider,
      Provider2<Persistence> persistenceProvider,
      Provider2<AccountComponent> accountComponentProvider,
      Provider2<AccountDatabase> accountDatabaseProvider,
      Provider2<DeviceRecognition> deviceRecognitionProvider,
      Provider2<RegistrationService> registrationProvider,
      Provider2<AccountUpdater> updateProvider,
      Provider2<FaceAuthenticationController> faceAuthControllerProvider,
      Provider2<PushAuthController> pushAuthControllerProvider,
      Provider2<TransactionInboxAPI> transactionInboxProvider,
      Provider2<BusinessRequestProcessor> compatibilityProvider,
      Provider2<TokensControllerCore> tokensControllerProvider,
      Provider2<PushNotifier> pushNotifierProvider,
      Provider2<DeviceInfoRepository> repositoryAggregateProvider) {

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
   * Takes exactly the constructor's parameters in the same order and adds nothing else, so both
   * must change together when a dependency is added or removed.
   */
  public static CommonServiceProvider create(
      ServicesModule module,
      Provider2<Context> contextProvider,
      Provider2<Persistence> persistenceProvider,
      Provider2<AccountComponent> accountComponentProvider,
      Provider2<AccountDatabase> accountDatabaseProvider,
      Provider2<DeviceRecognition> deviceRecognitionProvider,
      Provider2<RegistrationService> registrationProvider,
      Provider2<AccountUpdater> updateProvider,
      Provider2<FaceAuthenticationController> faceAuthControllerProvider,
      Provider2<PushAuthController> pushAuthControllerProvider,
      Provider2<TransactionInboxAPI> transactionInboxProvider,
      Provider2<BusinessRequestProcessor> compatibilityProvider,
      Provider2<TokensControllerCore> tokensControllerProvider,
      Provider2<PushNotifier> pushNotifierProvider,
      Provider2<DeviceInfoRepository> repositoryAggregateProvider) {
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
   * Static form for callers that already hold the instances. All fourteen parameter types differ,
   * so swapping two arguments while editing this list fails to compile unless one type is
   * assignable to the other.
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
    // The module's result is passed through NullChecks.checkNotNull before it is returned.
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
