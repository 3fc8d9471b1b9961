package com.selrelix.selrelix_sdk.data.device;

/**
 * Persists the SDK version, OS version and application name, and tells whether a newly supplied
 * value differs from the one kept before. Callers should not save a value themselves before
 * checking it, or the check compares the value with itself.
 */
public interface PersistenceGeneralInfoManager {

    /**
     * This method store sdk_version in local database
     *
     * @param sdk_version: new sdk_version to bind into application
     */
    void saveSDKVersion(String sdk_version);

    /**
     * This method store os_version in local database
     *
     * @param os_version: new os_version to bind into application
     */
    void saveOSVersion(String os_version);

    /**
     * Save application_name provided by Mobile Application
     * applicationName = application name provided by Mobile Application.
     */
    void saveApplicationName(String applicationName);

    /**
     * Determine if SDK_VERSION information is changed.
     *
     * @param sdk_version new sdk_version, saved in local storage
     * @return True in case sdk_version is changed, otherwise false.
     */
    boolean hasChangedSDKVersion(String sdk_version);

    /**
     * Determine if os_version information is changed.
     *
     * @param os_version new os_version, saved in local storage
     * @return True in case os_version is changed, otherwise false.
     */
    boolean hasChangedOSVersion(String os_version);

    /**
     * Determine if hasChangedApplicationName information is changed.
     * applicationName = application name provided by Mobile Application.
     *
     * @return True in case application name is changed, otherwise false.
     */

    boolean hasChangedApplicationName(String applicationName);

    /*
     * Get the getSDKVersion
     * */
    String getSDKVersion();

    /*
     * Get the getOSVersion
     * */
    String getOSVersion();

    /**
     * @return get applicationName provided in setter
     */
    String getApplicationName();

}
