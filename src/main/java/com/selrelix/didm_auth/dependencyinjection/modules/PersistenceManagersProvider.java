/*
 * Supplies a DeviceInfoRepository for injection. On each get() it draws the badge-number,
 * device-info, general-info and push-provider managers from their providers and passes them to
 * AppModule.provideRepositoryAggregate. The static providePushManagers does that last step for
 * callers who already hold the managers, and create mirrors the constructor. The result type
 * matches the last dependency CommonServiceProvider feeds into the facade.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.device.PersistenceBadgeNumberManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceDeviceInfoManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceGeneralInfoManager;
import com.selrelix.selrelix_sdk.data.device.PersistencePushProviderManager;

import javax.inject.Provider;

import unnamed.Preconditions;
import unnamed.DeviceInfoRepository;

/**
 * Provides the DeviceInfoRepository built from four persistence managers. The constructor only
 * stores the providers, so no manager is obtained until get().
 */
public final class PersistenceManagersProvider implements Provider<DeviceInfoRepository> {
  /**
   * Module that combines the four managers. A null module only throws at get(), when
   * providePushManagers dereferences it.
   */
  private final AppModule module;

  private final Provider<PersistenceBadgeNumberManager> badgeNumberManagerProvider;

  private final Provider<PersistenceDeviceInfoManager> deviceInfoManagerProvider;

  private final Provider<PersistenceGeneralInfoManager> generalInfoManagerProvider;

  private final Provider<PersistencePushProviderManager> pushProviderManagerProvider;

  public PersistenceManagersProvider(
      AppModule module,
      Provider<PersistenceBadgeNumberManager> badgeNumberManagerProvider,
      Provider<PersistenceDeviceInfoManager> deviceInfoManagerProvider,
      Provider<PersistenceGeneralInfoManager> generalInfoManagerProvider,
      Provider<PersistencePushProviderManager> pushProviderManagerProvider) {

    this.module = module;

    this.badgeNumberManagerProvider = badgeNumberManagerProvider;

    this.deviceInfoManagerProvider = deviceInfoManagerProvider;

    this.generalInfoManagerProvider = generalInfoManagerProvider;

    this.pushProviderManagerProvider = pushProviderManagerProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // Managers are pulled in the order badge number, device info, general info, push provider.
    // Each get() pulls all four again, so whether repositories from separate calls share managers
    // depends on those providers.
    return providePushManagers(
        module,
        badgeNumberManagerProvider.get(),
        deviceInfoManagerProvider.get(),
        generalInfoManagerProvider.get(),
        pushProviderManagerProvider.get());
  }

  public static PersistenceManagersProvider create(
      AppModule module,
      Provider<PersistenceBadgeNumberManager> badgeNumberManagerProvider,
      Provider<PersistenceDeviceInfoManager> deviceInfoManagerProvider,
      Provider<PersistenceGeneralInfoManager> generalInfoManagerProvider,
      Provider<PersistencePushProviderManager> pushProviderManagerProvider) {
    return new PersistenceManagersProvider(
        module,
        badgeNumberManagerProvider,
        deviceInfoManagerProvider,
        generalInfoManagerProvider,
        pushProviderManagerProvider);
  }

  /**
   * Despite the method name, it returns the aggregate that provideRepositoryAggregate builds over
   * all four managers, passed through Preconditions.checkNotNull.
   */
  public static DeviceInfoRepository providePushManagers(
      AppModule instance,
      PersistenceBadgeNumberManager badgeNumberManager,
      PersistenceDeviceInfoManager deviceInfoManager,
      PersistenceGeneralInfoManager generalInfoManager,
      PersistencePushProviderManager pushProviderManager) {
    return Preconditions.checkNotNull(
        instance.provideRepositoryAggregate(
            badgeNumberManager, deviceInfoManager, generalInfoManager, pushProviderManager));
  }
}
