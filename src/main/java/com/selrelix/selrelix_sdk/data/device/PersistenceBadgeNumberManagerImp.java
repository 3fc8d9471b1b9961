/*
 * Reads and writes a badge number through SdkContainerRepository, keyed by the name of the
 * inherited storageKey, and falls back to the string "0" when nothing has been saved under that
 * key.
 */
package com.selrelix.selrelix_sdk.data.device;

import com.selrelix.selrelix_sdk.data.device.repository.SdkContainerRepository;

import unnamed.StorageKeyHolder;

public class PersistenceBadgeNumberManagerImp extends StorageKeyHolder implements PersistenceBadgeNumberManager {

    public final SdkContainerRepository sdkContainerRepository;

    public PersistenceBadgeNumberManagerImp(SdkContainerRepository sdkContainerRepository) {
        this.sdkContainerRepository = sdkContainerRepository;
    }

    @Override
    public String getBadgeNumber() {
        // The contains check runs first, so a fresh install yields "0" rather than whatever
        // getBadgeNumber returns for a missing key.
        return sdkContainerRepository.containsBadgeNumber(storageKey.name()) ?
                sdkContainerRepository.getBadgeNumber(storageKey.name()) : "0";
    }

    @Override
    public void saveBadgeNumber(String badgeNumber) {
        sdkContainerRepository.saveBadgeNumber(storageKey.name(), badgeNumber);
    }

}
