/*
 * Persists the host application's name, OS version and SDK version through SdkContainerRepository
 * under the storageKey name. Each getter falls back when nothing is stored: the app name to
 * MobileApplicationInfo (also when the stored name is empty), the OS version to
 * DeviceRecognition.getOs(), and the SDK version to an empty string. Each hasChanged method reads
 * the stored value through its getter, overwrites it with the argument, then compares, so every
 * check also records the argument as the new baseline.
 */
package com.selrelix.selrelix_sdk.data.device;

import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;
import com.selrelix.selrelix_sdk.data.utils.MobileApplicationInfo;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import unnamed.StorageKeyHolder;

public class PersistenceGeneralInfoManagerImp extends StorageKeyHolder implements PersistenceGeneralInfoManager {
    public final SdkContainerRepository sdkContainerRepository;
    public final MobileApplicationInfo mobileApplicationInfo;
    public final DeviceRecognition deviceRecognition;

    public PersistenceGeneralInfoManagerImp(SdkContainerRepository sdkContainerRepository,
                                            MobileApplicationInfo mobileApplicationInfo,
                                            DeviceRecognition deviceRecognition) {
        this.sdkContainerRepository = sdkContainerRepository;
        this.mobileApplicationInfo = mobileApplicationInfo;
        this.deviceRecognition = deviceRecognition;
    }

    @Override
    public String getApplicationName() {
        String applicationName;
        if (sdkContainerRepository.containsAppName(storageKey.name())) {
            applicationName = sdkContainerRepository.getAppName(storageKey.name());
            if (applicationName.equals("")) {
                applicationName = mobileApplicationInfo.getApplicationName();
            }
        } else {
            applicationName = mobileApplicationInfo.getApplicationName();
        }
        return applicationName;
    }

    @Override
    public String getOSVersion() {
        return sdkContainerRepository.containsOSVersion(storageKey.name()) ?
                sdkContainerRepository.getOSVersion(storageKey.name()) : deviceRecognition.getOs();
    }

    @Override
    public String getSDKVersion() {
        return sdkContainerRepository.containsSDKVersion(storageKey.name()) ?
                sdkContainerRepository.getSDKVersion(storageKey.name()) : "";
    }

    @Override
    public boolean hasChangedApplicationName(final String applicationName) {
        // The saved name must be read before saveApplicationName overwrites it; reading it
        // afterwards would compare the new value against itself.
        String savedApplicationName = getApplicationName();
        saveApplicationName(applicationName);
        String applicationNameCurrent;

        // An empty argument is compared as MobileApplicationInfo's own name; any other argument is
        // passed through getApplicationNameMaxLenght, as saveApplicationName does when storing it.
        if (applicationName.equals("")) {
            applicationNameCurrent = mobileApplicationInfo.getApplicationName();
        } else {
            applicationNameCurrent = mobileApplicationInfo.getApplicationNameMaxLenght(applicationName);
        }

        return !savedApplicationName.equals(applicationNameCurrent);
    }

    @Override
    public boolean hasChangedOSVersion(final String osVersion) {
        // Example: with "12" stored and a call with "13", "13" is saved and true is returned; a
        // second call with "13" returns false. On first run the baseline is getOs(), so an
        // argument equal to it reports no change.
        String savedOSVersionCode = getOSVersion();
        saveOSVersion(osVersion);
        return !savedOSVersionCode.equals(osVersion);
    }

    @Override
    public boolean hasChangedSDKVersion(final String sdkVersion) {
        // With no stored SDK version the baseline is "", so the first call with any non-empty
        // version returns true.
        String savedSDKVersionCode = getSDKVersion();
        saveSDKVersion(sdkVersion);
        return !savedSDKVersionCode.equals(sdkVersion);
    }

    @Override
    public void saveApplicationName(String applicationName) {
        sdkContainerRepository.saveAppName(storageKey.name(),
                mobileApplicationInfo.getApplicationNameMaxLenght(applicationName));
    }

    @Override
    public void saveOSVersion(String os_version) {
        sdkContainerRepository.saveOSVersion(storageKey.name(), os_version);
    }

    @Override
    public void saveSDKVersion(String sdk_version) {
        sdkContainerRepository.saveSDKVersion(storageKey.name(), sdk_version);
    }
}
