/*
 * Exposes static android.os.Build fields through instance getters, so code can read build details
 * from an object it is given instead of from static fields.
 */
package com.meltatec.client.android.sdk.wrappers;

import android.os.Build;

/**
 * The device's build description, read from android.os.Build.
 */
public final class BuildInfo {
    public final String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public final String getHardware() {
        return Build.HARDWARE;
    }

    public final String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public final String getModel() {
        return Build.MODEL;
    }

    public final String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * Returns the release string of Build.VERSION, not the numeric API level.
     */
    public final String getVersion() {
        return Build.VERSION.RELEASE;
    }
}
