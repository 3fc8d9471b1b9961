package com.selrelix.selrelix_sdk.data.device;

import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;

/**
 * Keeps the push notification provider name and phone ID, and reports when either differs from the
 * stored pair.
 */
public interface PersistencePushProviderManager {
    /**
     * Save PushNotificationProvider in local storage
     *
     * @param messagingProvider Push notification provider
     */
    void savePushNotificationProvider(PushNotificationProvider messagingProvider, String phoneId);

    /**
     * Get the messaging provider provided in push_notification_provider
     */
    String getPushNotificationProviderName();

    /**
     * Get the phone_id provided in push_notification_provider
     */
    String getPhoneId();

    /**
     * @param messagingProvider Push notification provider
     * @param phoneId           the mobile id
     * @return True in case messagingProvider or mobile id is differ from saved data
     */
    Boolean hasChangedMobileIDPushNotificationProvider(PushNotificationProvider messagingProvider,
                                                       String phoneId);
}
