/*
 * Supplies a PersistenceDeviceInfoManager that AppModule builds from an SdkContainerRepository and
 * a DeviceIDProvider. Both providers are stored at construction, directly or through the create
 * alias, and are resolved only in get(). get() passes the values to the static
 * providePersistenceDeviceInfoManager, which returns the module's result after
 * Preconditions.checkNotNull.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.device.DeviceIDProvider;
import com.selrelix.selrelix_sdk.data.device.PersistenceDeviceInfoManager;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Builds a PersistenceDeviceInfoManager through AppModule. This class caches no instance: each
 * get() calls the module again with fresh provider results.
 */
public final class PersistenceDeviceInfoManagerFactory implements Provider {
  private final AppModule module;

  private final Provider<SdkContainerRepository> repositoryProvider;

  /**
   * Holds a Provider wrapping a DeviceIDProvider; get() calls it once per request to obtain the
   * DeviceIDProvider that the module receives.
   */
  private final Provider<DeviceIDProvider> deviceIdProvider;

  public PersistenceDeviceInfoManagerFactory(AppModule module,
      Provider<SdkContainerRepository> repositoryProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static PersistenceDeviceInfoManager providePersistenceDeviceInfoManager(
      AppModule instance, SdkContainerRepository repository, DeviceIDProvider deviceIDProvider) {
    return Preconditions.checkNotNull(instance.providePersistenceDeviceInfoManager(repository, deviceIDProvider));
  }

  public static PersistenceDeviceInfoManagerFactory create(AppModule module,
      Provider<SdkContainerRepository> repositoryProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    return new PersistenceDeviceInfoManagerFactory(module, repositoryProvider, deviceIdProvider);
  }

  /**
   * The repository is resolved before the DeviceIDProvider, following Java's left-to-right
   * argument order; if the repository provider throws, the second provider is never called.
   */
  @Override
  public PersistenceDeviceInfoManager get() {
    return providePersistenceDeviceInfoManager(module, repositoryProvider.get(), deviceIdProvider.get());
  }
}
