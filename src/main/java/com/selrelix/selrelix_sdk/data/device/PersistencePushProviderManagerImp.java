/*
 * Persists the push notification provider name and a phone id through SdkContainerRepository under
 * the storageKey name. Reads fall back when nothing is stored: the provider falls back to
 * FIREBASE's value, and the phone id falls back to DeviceRecognition's UUID device fingerprint,
 * which is also used when the stored id is empty. hasChangedMobileIDPushNotificationProvider
 * snapshots both stored values, saves the new pair, and reports whether either value differs.
 */
package com.selrelix.selrelix_sdk.data.device;

import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;
import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import unnamed.StorageKeyHolder;

public class PersistencePushProviderManagerImp extends StorageKeyHolder implements PersistencePushProviderManager {

    public final DeviceRecognition deviceRecognition;
    public final SdkContainerRepository sdkContainerRepository;

    public PersistencePushProviderManagerImp(SdkContainerRepository sdkContainerRepository,
                                             DeviceRecognition deviceRecognition) {
        this.sdkContainerRepository = sdkContainerRepository;
        this.deviceRecognition = deviceRecognition;
    }

    @Override
    public String getPhoneId() {
        String phoneId;
        if (sdkContainerRepository.containsPhoneId(storageKey.name())) {
            phoneId = sdkContainerRepository.getPhoneId(storageKey.name());
            if (phoneId.equals("")) {
                phoneId = deviceRecognition.getUuidDeviceFingerprint();
            }
        } else {
            phoneId = deviceRecognition.getUuidDeviceFingerprint();
        }
        return phoneId;
    }

    @Override
    public String getPushNotificationProviderName() {
        return sdkContainerRepository.containsPushNotificationProvider(storageKey.name()) ?
                sdkContainerRepository.getPushNotificationProvider(storageKey.name()) :
                PushNotificationProvider.FIREBASE.getValue();
    }

    @Override
    public Boolean hasChangedMobileIDPushNotificationProvider(PushNotificationProvider messagingProvider,
                                                              String phoneId) {

        // Both saved values are captured before savePushNotificationProvider overwrites them;
        // reversing that order would always report no change. On first run the baseline is
        // FIREBASE and the fingerprint, so passing FIREBASE with that same fingerprint returns
        // false.
        String savedMessagingProvider = getPushNotificationProviderName();
        String savedPhoneId = getPhoneId();

        savePushNotificationProvider(messagingProvider, phoneId);

        // A null from the fingerprint fallback becomes "", so the equals call below cannot throw
        // on savedPhoneId.
        savedPhoneId = (savedPhoneId == null) ? "" : savedPhoneId;

        return !savedMessagingProvider.equals(messagingProvider.getValue()) ||
                !savedPhoneId.equals(phoneId);
    }

    @Override
    public void savePushNotificationProvider(PushNotificationProvider messagingProvider,
                                             String phoneId) {
        sdkContainerRepository.
                savePushNotificationProvider(storageKey.name(), messagingProvider.getValue());
        sdkContainerRepository.savePhoneId(storageKey.name(), phoneId);
    }
}
