/*
 * Builds an OTPAuthenticationAPI by resolving persistence, device recognition, the account
 * database, the account component, challenge settings and an AiHandler. It then calls
 * AppModule.provideOtpAuthenticationApi with those values. get() resolves the providers and
 * forwards the values to the static provideOtpAuthenticationApi, whose module result passes
 * through Preconditions.checkNotNull. The constructor and create store references only, and no
 * instance is cached, so every get() reaches the module again.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.otp_auth.OTPAuthenticationAPI;
import com.selrelix.didm_auth.remote.ChallengeSettingsProvider;

import javax.inject.Provider;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.AiHandler;

/**
 * Assembles OTPAuthenticationAPI from AppModule plus six provided dependencies. Holding providers
 * keeps construction lazy, because nothing is resolved until get() runs.
 */
public final class OtpAuthenticationApiFactory implements Provider {
  private final AppModule module;

  private final Provider<Persistence> persistenceProvider;

  private final Provider<DeviceRecognition> deviceRecognitionProvider;

  private final Provider<AccountDatabase> accountDatabaseProvider;

  private final Provider<AccountComponent> accountComponentProvider;

  private final Provider<ChallengeSettingsProvider> challengeSettingsProviderProvider;

  private final Provider<AiHandler> aiHandlerProvider;

  /**
   * The parameter order matches create, provideOtpAuthenticationApi and the module call, so a new
   * dependency has to be inserted at the same position in all four places and in get().
   */
  public OtpAuthenticationApiFactory(AppModule module, Provider<Persistence> persistenceProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<AccountDatabase> accountDatabaseProvider, Provider<AccountComponent> accountComponentProvider,
      Provider<ChallengeSettingsProvider> challengeSettingsProviderProvider, Provider<AiHandler> aiHandlerProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.deviceRecognitionProvider = deviceRecognitionProvider;
    this.accountDatabaseProvider = accountDatabaseProvider;
    this.accountComponentProvider = accountComponentProvider;
    this.challengeSettingsProviderProvider = challengeSettingsProviderProvider;
    this.aiHandlerProvider = aiHandlerProvider;
  }

  /**
   * Static alias for the constructor with the same parameter list; it adds nothing.
   */
  public static OtpAuthenticationApiFactory create(AppModule module,
      Provider<Persistence> persistenceProvider, Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<AccountDatabase> accountDatabaseProvider, Provider<AccountComponent> accountComponentProvider,
      Provider<ChallengeSettingsProvider> challengeSettingsProviderProvider, Provider<AiHandler> aiHandlerProvider) {
    return new OtpAuthenticationApiFactory(module, persistenceProvider, deviceRecognitionProvider, accountDatabaseProvider, accountComponentProvider, challengeSettingsProviderProvider, aiHandlerProvider);
  }

  /**
   * Static form for callers that already hold every dependency. The arguments follow the order of
   * AppModule.provideOtpAuthenticationApi, and the result passes through
   * NonNullChecker.checkNonNull before it is returned.
   */
  public static OTPAuthenticationAPI provideOtpAuthenticationApi(AppModule instance,
      Persistence persistence, DeviceRecognition deviceRecognition, AccountDatabase accountDatabase,
      AccountComponent accountComponent, ChallengeSettingsProvider challengeSettingsProvider,
      AiHandler aiHandler) {
    return Preconditions.checkNotNull(instance.provideOtpAuthenticationApi(persistence, deviceRecognition, accountDatabase, accountComponent, challengeSettingsProvider, aiHandler));
  }

  /**
   * Providers run left to right, persistence first and the AiHandler last; if one throws, the
   * later ones are not called and the module is never reached. Because Provider is implemented
   * raw, this override narrows Object get(), and callers using the raw type receive Object.
   */
  @Override
  public OTPAuthenticationAPI get() {
    return provideOtpAuthenticationApi(module, persistenceProvider.get(), deviceRecognitionProvider.get(), accountDatabaseProvider.get(), accountComponentProvider.get(), challengeSettingsProviderProvider.get(), aiHandlerProvider.get());
  }
}
