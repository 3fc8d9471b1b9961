package com.selrelix.didm_auth.otp_auth.wheel_gui;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {

    /**
     * Returns items count
     * @return the items count
     */
    int getItemsCount();

    /**
     * Returns a wheel item by index.
     * @param index the item index
     * @return the wheel item text
     */
    String getItem(int index);

    /**
     * Returns maximum length of the wheel item
     * @return the max length of item text
     */
    int getMaximumLength();
}
