/*
 * Keeps a persisted copy of the identifier produced by a DeviceIDProvider and detects when the
 * provider's current value departs from it. getMobileID serves the stored value and falls back to
 * refreshMobileId when that value is missing or empty. refreshMobileId asks the provider, writes
 * the value and type through SdkContainerRepository under the storageKey name, and returns what
 * getStoredMobileId then reads back. hasChangedMobileID compares the provider's value with the
 * stored one and refreshes on a mismatch.
 */
package com.selrelix.selrelix_sdk.data.device;

import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;

import unnamed.DeviceIdSource;
import unnamed.DeviceIdentity;
import unnamed.StorageKeyHolder;

public class PersistenceDeviceInfoManagerImp extends StorageKeyHolder implements PersistenceDeviceInfoManager {

    public final DeviceIDProvider deviceIdProvider;
    public final SdkContainerRepository sdkContainerRepository;


    public PersistenceDeviceInfoManagerImp(SdkContainerRepository sdkContainerRepository,
                                           DeviceIDProvider deviceIDProvider) {
        this.sdkContainerRepository = sdkContainerRepository;
        this.deviceIdProvider = deviceIDProvider;
    }

    @Override
    public Boolean hasChangedMobileID() {
        DeviceIdentity deviceIdentity = deviceIdProvider.getMobileID();

        // a random mobileID is never reported as changed
        if (deviceIdentity.type.equals(DeviceIdSource.RANDOM.value)) {
            // With the hardware provider, a RANDOM identity is a new UUID hash on each call, so
            // comparing it would report a change every time; storage is left untouched here.
            return false;
        }

        DeviceIdentity savedDeviceIdentity = getStoredMobileId();

        // if mobileID changed then refresh the stored value
        if (!deviceIdentity.value.equals(savedDeviceIdentity.value)) {
            // refreshMobileId queries the provider a second time instead of reusing
            // deviceIdentity, then stores that result.
            refreshMobileId();
            return true;
        }
        return false;
    }

    @Override
    public String getMobileID() {
        if (sdkContainerRepository.containsMobileId(storageKey.name())) {
            String mobileID = sdkContainerRepository.getMobileId(storageKey.name());
            return mobileID.equals("") ? refreshMobileId().value : mobileID;
        } else {
            return refreshMobileId().value;
        }
    }

    public final DeviceIdentity refreshMobileId() {
        DeviceIdentity deviceIdentity = deviceIdProvider.getMobileID();

        sdkContainerRepository.saveMobileId(storageKey.name(), deviceIdentity.value);

        // Only a RANDOM identity keeps its type; a hardware-derived one stores an empty type
        // string, so getStoredMobileId then returns an identity whose type is "".
        if (deviceIdentity.type.equals(DeviceIdSource.RANDOM.value)) {
            sdkContainerRepository.saveMobileIdType(storageKey.name(), String.valueOf(deviceIdentity.type));
        } else {
            sdkContainerRepository.saveMobileIdType(storageKey.name(), "");
        }

        return getStoredMobileId();
    }

    public final DeviceIdentity getStoredMobileId() {
        String mobileIdType = sdkContainerRepository.getMobileIdType(storageKey.name());
        String mobileID = sdkContainerRepository.getMobileId(storageKey.name());

        return new DeviceIdentity(mobileIdType, mobileID);
    }
}
