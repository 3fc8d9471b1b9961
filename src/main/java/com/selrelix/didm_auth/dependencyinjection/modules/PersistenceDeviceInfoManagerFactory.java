package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.device.DeviceIDProvider;
import com.selrelix.selrelix_sdk.data.device.PersistenceDeviceInfoManager;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;

import unnamed.NonNullChecker;
import unnamed.Provider2;

/**
 * Builds a PersistenceDeviceInfoManager through SdkModule. This class caches no instance: each
 * get() calls the module again with fresh provider results.
 */
public final class PersistenceDeviceInfoManagerFactory implements Provider2 {
  private final SdkModule module;

  private final Provider2<SdkContainerRepository> repositoryProvider;

  private final Provider2<DeviceIDProvider> deviceIdProvider;

  public PersistenceDeviceInfoManagerFactory(SdkModule module,
      Provider2<SdkContainerRepository> repositoryProvider,
      Provider2<DeviceIDProvider> deviceIdProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  /**
   * Static form for callers that already hold the repository and device ID provider. The module
   * result goes through NonNullChecker.checkNonNull.
   */
  public static PersistenceDeviceInfoManager providePersistenceDeviceInfoManager(
      SdkModule instance, SdkContainerRepository repository, DeviceIDProvider deviceIDProvider) {
    return NonNullChecker.checkNonNull(instance.providePersistenceDeviceInfoManager(repository, deviceIDProvider));
  }

  public static PersistenceDeviceInfoManagerFactory create(SdkModule module,
      Provider2<SdkContainerRepository> repositoryProvider,
      Provider2<DeviceIDProvider> deviceIdProvider) {
    return new PersistenceDeviceInfoManagerFactory(module, repositoryProvider, deviceIdProvider);
  }

  @Override
  public PersistenceDeviceInfoManager get() {
    // Java evaluates arguments left to right, so the repository is obtained before the device ID
    // provider.
    return providePersistenceDeviceInfoManager(module, repositoryProvider.get(), deviceIdProvider.get());
  }
}
