/*
 * Supplies an SdkContainerRepository by resolving four dependencies and passing them to
 * AppModule.provideSdkContainerRepository. The constructor and create only store the module and
 * the providers. get() resolves them and forwards the values to the static
 * provideSdkContainerRepository, whose module result goes through Preconditions.checkNotNull
 * before it is returned.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;
import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.utils.MobileApplicationInfo;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Builds the SdkContainerRepository from plain and encrypted persistence, device recognition and
 * application info. Each get() returns whatever a fresh AppModule call yields, since this class
 * keeps no instance.
 */
public final class SdkContainerRepositoryFactory implements Provider {
  private final AppModule module;

  private final Provider<Persistence> persistenceProvider;

  private final Provider<PersistenceEncrypted> persistenceEncryptedProvider;

  private final Provider<DeviceRecognition> deviceRecognitionProvider;

  private final Provider<MobileApplicationInfo> mobileApplicationInfoProvider;

  /**
   * Parameter order matches create, the static provide method and the module call, so a new
   * dependency must be inserted at the same position in each, and in get().
   */
  public SdkContainerRepositoryFactory(AppModule module,
      Provider<Persistence> persistenceProvider,
      Provider<PersistenceEncrypted> persistenceEncryptedProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<MobileApplicationInfo> mobileApplicationInfoProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.persistenceEncryptedProvider = persistenceEncryptedProvider;
    this.deviceRecognitionProvider = deviceRecognitionProvider;
    this.mobileApplicationInfoProvider = mobileApplicationInfoProvider;
  }

  /**
   * Arguments follow the order of AppModule.provideSdkContainerRepository. Persistence and
   * PersistenceEncrypted arrive as separate parameters. The result passes through
   * NonNullChecker.checkNonNull.
   */
  public static SdkContainerRepository provideSdkContainerRepository(AppModule instance,
      Persistence persistence, PersistenceEncrypted persistenceEncrypted,
      DeviceRecognition deviceRecognition, MobileApplicationInfo mobileApplicationInfo) {
    return Preconditions.checkNotNull(instance.provideSdkContainerRepository(persistence, persistenceEncrypted, deviceRecognition, mobileApplicationInfo));
  }

  /**
   * Static alias for the constructor with identical parameters; it adds no checks.
   */
  public static SdkContainerRepositoryFactory create(AppModule module,
      Provider<Persistence> persistenceProvider,
      Provider<PersistenceEncrypted> persistenceEncryptedProvider,
      Provider<DeviceRecognition> deviceRecognitionProvider,
      Provider<MobileApplicationInfo> mobileApplicationInfoProvider) {
    return new SdkContainerRepositoryFactory(module, persistenceProvider, persistenceEncryptedProvider, deviceRecognitionProvider, mobileApplicationInfoProvider);
  }

  /**
   * Providers run left to right, plain persistence first and application info last; if one throws,
   * the later ones are not called and the module is not reached. With the raw Provider interface,
   * this override narrows Object get(), so raw-typed callers see Object.
   */
  @Override
  public SdkContainerRepository get() {
    return provideSdkContainerRepository(module, persistenceProvider.get(), persistenceEncryptedProvider.get(), deviceRecognitionProvider.get(), mobileApplicationInfoProvider.get());
  }
}
