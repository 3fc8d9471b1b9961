/*
 * Builds a PersistenceGeneralInfoManager through AppModule.providePersistenceGeneralInfoManager
 * from three injected inputs: an SdkContainerRepository, a MobileApplicationInfo and a
 * DeviceRecognition. DeviceRecognition is the type DeviceRecognitionProvider supplies, and that
 * provider needs a Context and a Persistence. When it is the one injected, resolving this manager
 * also pulls in that chain. The constructor and create only keep references. Every get resolves
 * the three providers again and calls the module once, with no caching in this class.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.device.PersistenceGeneralInfoManager;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;
import com.selrelix.selrelix_sdk.data.utils.MobileApplicationInfo;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class PersistenceGeneralInfoManagerProvider implements Provider<PersistenceGeneralInfoManager> {
    private final AppModule module;
    private final Provider<SdkContainerRepository> repositoryProvider;
    private final Provider<MobileApplicationInfo> infoProvider;
    private final Provider<DeviceRecognition> recognitionProvider;

    public PersistenceGeneralInfoManagerProvider(AppModule module2, Provider<SdkContainerRepository> provider, Provider<MobileApplicationInfo> provider2, Provider<DeviceRecognition> provider3) {
        this.module = module2;
        this.repositoryProvider = provider;
        this.infoProvider = provider2;
        this.recognitionProvider = provider3;
    }

    @Override
    public PersistenceGeneralInfoManager get() {
        // Java evaluates arguments left to right, so the providers are asked in the order
        // repository, application info, then recognition.
        return providePersistenceGeneralInfoManager(this.module, this.repositoryProvider.get(), this.infoProvider.get(), this.recognitionProvider.get());
    }

    public static PersistenceGeneralInfoManagerProvider create(AppModule module2, Provider<SdkContainerRepository> provider, Provider<MobileApplicationInfo> provider2, Provider<DeviceRecognition> provider3) {
        return new PersistenceGeneralInfoManagerProvider(module2, provider, provider2, provider3);
    }

    public static PersistenceGeneralInfoManager providePersistenceGeneralInfoManager(AppModule instance, SdkContainerRepository sdkContainerRepository, MobileApplicationInfo mobileApplicationInfo, DeviceRecognition deviceRecognition) {
        // Preconditions.checkNotNull wraps the module's result before it is returned.
        return Preconditions.checkNotNull(instance.providePersistenceGeneralInfoManager(sdkContainerRepository, mobileApplicationInfo, deviceRecognition));
    }
}
