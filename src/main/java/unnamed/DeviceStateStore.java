/*
 * Implements DeviceInfoRepository by routing each call to one of four persistence managers
 * injected at construction, keeping no cache or state of its own. Mobile ID lookups and their
 * change check go to the device-info manager, and badge numbers go to the badge manager. SDK
 * version, OS version and application name go to the general-info manager, while phone ID,
 * provider name and the provider/mobile-ID change check go to the push-provider manager. Only
 * saveBadgeNumber filters its input; every other method returns or stores exactly what its manager
 * is given or returns.
 */
package unnamed;

import com.selrelix.selrelix_sdk.data.device.PersistenceBadgeNumberManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceDeviceInfoManager;
import com.selrelix.selrelix_sdk.data.device.PersistenceGeneralInfoManager;
import com.selrelix.selrelix_sdk.data.device.PersistencePushProviderManager;
import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;

public class DeviceStateStore implements DeviceInfoRepository {
    private final PersistenceBadgeNumberManager badgeNumberManager;
    private final PersistenceDeviceInfoManager deviceInfoManager;
    private final PersistenceGeneralInfoManager generalInfoManager;
    private final PersistencePushProviderManager pushProviderManager;

    public DeviceStateStore(PersistenceBadgeNumberManager persistenceBadgeNumberManager, PersistenceDeviceInfoManager persistenceDeviceInfoManager, PersistenceGeneralInfoManager persistenceGeneralInfoManager, PersistencePushProviderManager persistencePushProviderManager) {
        this.badgeNumberManager = persistenceBadgeNumberManager;
        this.deviceInfoManager = persistenceDeviceInfoManager;
        this.generalInfoManager = persistenceGeneralInfoManager;
        this.pushProviderManager = persistencePushProviderManager;
    }

    @Override
    public String getMobileID() {
        return this.deviceInfoManager.getMobileID();
    }

    @Override
    public String getBadgeNumber() {
        return this.badgeNumberManager.getBadgeNumber();
    }

    @Override
    public void saveBadgeNumber(String badgeNumber) {
        // A null badge is dropped without any error: the manager is never called, so whatever it
        // held before is left untouched.
        if (badgeNumber != null) {
            this.badgeNumberManager.saveBadgeNumber(badgeNumber);
        }
    }

    @Override
    public String getPhoneId() {
        return this.pushProviderManager.getPhoneId();
    }

    @Override
    public String getPushNotificationProviderName() {
        return this.pushProviderManager.getPushNotificationProviderName();
    }

    @Override
    public boolean hasChangedMobileID() {
        return this.deviceInfoManager.hasChangedMobileID();
    }

    @Override
    public String getSDKVersion() {
        return this.generalInfoManager.getSDKVersion();
    }

    @Override
    public void saveOSVersion(String osVersion) {
        // Unlike saveBadgeNumber there is no null check here, so the OS version reaches the
        // manager exactly as given, null included.
        this.generalInfoManager.saveOSVersion(osVersion);
    }

    @Override
    public String getOSVersion() {
        return this.generalInfoManager.getOSVersion();
    }

    @Override
    public boolean hasChangedApplicationName(String applicationName) {
        // Whether the name counts as changed is decided entirely by the general-info manager; this
        // method only forwards the candidate name.
        return this.generalInfoManager.hasChangedApplicationName(applicationName);
    }

    @Override
    public String getApplicationName() {
        return this.generalInfoManager.getApplicationName();
    }

    @Override
    public boolean hasChangedOSVersion(String osVersion) {
        return this.generalInfoManager.hasChangedOSVersion(osVersion);
    }

    @Override
    public boolean hasChangedSDKVersion(String sdkVersion) {
        return this.generalInfoManager.hasChangedSDKVersion(sdkVersion);
    }

    @Override
    public boolean hasChangedMobileIDPushNotificationProvider(PushNotificationProvider pushNotificationProvider, String mobileId) {
        // The provider and the mobile ID are handed over together in one call, and the
        // push-provider manager's answer is returned unchanged.
        return this.pushProviderManager.hasChangedMobileIDPushNotificationProvider(pushNotificationProvider, mobileId);
    }
}
