package unnamed;

import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;

/**
 * The device information the SDK sends with registrations and updates, and whether it changed
 * since it was last saved (implemented by DeviceStateStore). Callers reach some members under
 * other names; those are the default methods below.
 */
public interface DeviceInfoRepository {
    String getMobileID();

    String getBadgeNumber();

    void saveBadgeNumber(String badgeNumber);

    String getPhoneId();

    String getPushNotificationProviderName();

    boolean hasChangedMobileID();

    String getSDKVersion();

    void saveOSVersion(String osVersion);

    String getOSVersion();

    boolean hasChangedApplicationName(String applicationName);

    String getApplicationName();

    boolean hasChangedOSVersion(String osVersion);

    boolean hasChangedSDKVersion(String sdkVersion);

    boolean hasChangedMobileIDPushNotificationProvider(PushNotificationProvider pushNotificationProvider, String mobileId);

    default String getPushId() { return getBadgeNumber(); }

    default void setServiceId(String serviceId) { saveBadgeNumber(serviceId); }

    default String getPushProvider() { return getPushNotificationProviderName(); }

    default String getSdkVersion() { return getSDKVersion(); }

    default void saveOs(String osVersion) { saveOSVersion(osVersion); }

    default boolean isSdkVersionChanged(String sdkVersion) { return hasChangedSDKVersion(sdkVersion); }

    default boolean isApplicationNameChanged(String applicationName) { return hasChangedApplicationName(applicationName); }

    default boolean isTokenChanged(PushNotificationProvider provider, String mobileId) {
        return hasChangedMobileIDPushNotificationProvider(provider, mobileId);
    }
}
