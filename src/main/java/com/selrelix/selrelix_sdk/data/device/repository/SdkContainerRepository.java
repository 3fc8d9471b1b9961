package com.selrelix.selrelix_sdk.data.device.repository;

/**
 * The device information the SDK keeps (badge number, mobile id and its type, application name, OS
 * and SDK versions, phone id and push provider), in the container named by key.
 */
public interface SdkContainerRepository {
    boolean containsBadgeNumber(String key);

    String getBadgeNumber(String key);

    void saveBadgeNumber(String key, String value);

    boolean containsMobileId(String key);

    String getMobileId(String key);

    void saveMobileId(String key, String value);

    String getMobileIdType(String key);

    void saveMobileIdType(String key, String value);

    boolean containsAppName(String key);

    String getAppName(String key);

    void saveAppName(String key, String value);

    boolean containsOSVersion(String key);

    String getOSVersion(String key);

    void saveOSVersion(String key, String value);

    boolean containsSDKVersion(String key);

    String getSDKVersion(String key);

    void saveSDKVersion(String key, String value);

    boolean containsPhoneId(String key);

    String getPhoneId(String key);

    void savePhoneId(String key, String value);

    boolean containsPushNotificationProvider(String key);

    String getPushNotificationProvider(String key);

    void savePushNotificationProvider(String key, String value);
}
