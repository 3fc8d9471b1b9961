/*
 * Supplies a PersistenceBadgeNumberManager by handing one SdkContainerRepository to
 * AppModule.providePersistenceBadgeNumberManager. get() resolves the repository provider and calls
 * the static providePersistenceBadgeNumberManager, which returns the module's result after
 * Preconditions.checkNotNull. The constructor and create only store references.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.device.PersistenceBadgeNumberManager;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Builds a PersistenceBadgeNumberManager from AppModule, using only the SdkContainerRepository.
 */
public final class PersistenceBadgeNumberManagerFactory implements Provider {
  private final AppModule module;

  private final Provider<SdkContainerRepository> repositoryProvider;

  public PersistenceBadgeNumberManagerFactory(AppModule module,
      Provider<SdkContainerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static PersistenceBadgeNumberManager providePersistenceBadgeNumberManager(
      AppModule instance, SdkContainerRepository repository) {
    return Preconditions.checkNotNull(instance.providePersistenceBadgeNumberManager(repository));
  }

  public static PersistenceBadgeNumberManagerFactory create(AppModule module,
      Provider<SdkContainerRepository> repositoryProvider) {
    return new PersistenceBadgeNumberManagerFactory(module, repositoryProvider);
  }

  /**
   * No instance is cached here, so every get() resolves the repository and calls the module again.
   * Whether callers share one object depends only on what the provider and the module return.
   */
  @Override
  public PersistenceBadgeNumberManager get() {
    return providePersistenceBadgeNumberManager(module, repositoryProvider.get());
  }
}
