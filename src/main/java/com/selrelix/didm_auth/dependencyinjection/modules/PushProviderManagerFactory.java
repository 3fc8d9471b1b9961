/*
 * Supplies the push-provider persistence manager. On each get() it resolves an
 * SdkContainerRepository and a DeviceRecognition, passes them to
 * AppModule.providePersistencePushProviderManager, and null-checks the result. AppModule builds a
 * new PersistencePushProviderManagerImp on every call, so each get() yields a distinct manager
 * over whatever repository the provider returns.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.device.PersistencePushProviderManager;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class PushProviderManagerFactory implements Provider<PersistencePushProviderManager> {
    private final AppModule module;
    private final Provider<SdkContainerRepository> repositoryProvider;
    private final Provider<DeviceRecognition> recognitionProvider;

    public PushProviderManagerFactory(AppModule module, Provider<SdkContainerRepository> repositoryProvider, Provider<DeviceRecognition> recognitionProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.recognitionProvider = recognitionProvider;
    }

    @Override
    public PersistencePushProviderManager get() {
        // The repository is resolved before the device recognition. If the repository provider
        // throws, recognition is never requested.
        return providePushProviderManager(this.module, this.repositoryProvider.get(), this.recognitionProvider.get());
    }

    /**
     * Forwards both arguments unchanged. The manager's storage type, legacy or secure, depends on
     * which SdkContainerRepository the caller hands in.
     */
    public static PersistencePushProviderManager providePushProviderManager(AppModule instance, SdkContainerRepository containerRepository, DeviceRecognition deviceRecognition) {
        return Preconditions.checkNotNull(instance.providePersistencePushProviderManager(containerRepository, deviceRecognition));
    }

    public static PushProviderManagerFactory create(AppModule module, Provider<SdkContainerRepository> repositoryProvider, Provider<DeviceRecognition> recognitionProvider) {
        return new PushProviderManagerFactory(module, repositoryProvider, recognitionProvider);
    }
}
