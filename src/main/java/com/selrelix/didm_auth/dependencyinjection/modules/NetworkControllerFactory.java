/*
 * Supplies a NetworkController by calling ServicesModule.provideNetworkController with a
 * DeviceRecognition. get() resolves that provider and hands the value to the static
 * provideNetworkController, which returns the module's result after Preconditions.checkNotNull.
 * The class holds no instance, so each get() reaches the module again.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import javax.inject.Provider;

import unnamed.Preconditions;

/**
 * Builds the NetworkController from ServicesModule. DeviceRecognition is its only dependency
 * and is resolved on each get().
 */
public final class NetworkControllerFactory implements Provider {
  private final ServicesModule module;

  private final Provider<DeviceRecognition> deviceRecognitionProvider;

  /**
   * Only stores the module and the provider; no DeviceRecognition is requested at construction.
   */
  public NetworkControllerFactory(ServicesModule module,
      Provider<DeviceRecognition> deviceRecognitionProvider) {
    this.module = module;
    this.deviceRecognitionProvider = deviceRecognitionProvider;
  }

  public static NetworkController provideNetworkController(ServicesModule instance,
      DeviceRecognition deviceRecognition) {
    return Preconditions.checkNotNull(instance.provideNetworkController(deviceRecognition));
  }

  public static NetworkControllerFactory create(ServicesModule module,
      Provider<DeviceRecognition> deviceRecognitionProvider) {
    return new NetworkControllerFactory(module, deviceRecognitionProvider);
  }

  @Override
  public NetworkController get() {
    return provideNetworkController(module, deviceRecognitionProvider.get());
  }
}
