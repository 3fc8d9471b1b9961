package com.selrelix.selrelix_sdk.data.device;

/**
 * Stores and reads the badge number kept under each holder's storage key.
 */
public interface PersistenceBadgeNumberManager {
    /**
     * This method store badge_number in local database
     *
     * @param badge_number: new badge_number to bind into application
     */
    void saveBadgeNumber(String badge_number);

    /**
     * This method get badge_number in local database
     *
     */
    String getBadgeNumber();

}
