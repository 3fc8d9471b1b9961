/*
 * Chooses which telephony listener wrapper to create, based on the platform version that Utils
 * reports.
 */
package com.meltatec.client.android.sdk.collection.collectors.callInfo;

import android.annotation.SuppressLint;

import com.meltatec.client.android.sdk.common.core.Utils;

import unnamed.Checks;

@SuppressLint("NewApi")
public final class TelephonyProvider {
    private final Utils utils;

    public TelephonyProvider(final Utils utils) {
        super();
        Checks.checkParameterNotNull(utils, "utils");
        this.utils = utils;
    }

    /**
     * Each call builds a new wrapper: TelephonyCallbackWrapper when the version is 31 or above,
     * otherwise PhoneStateListenerWrapper. The NewApi lint suppression on the class goes with this
     * check.
     */
    public final ITelephonyListener getTelephonyInstance() {
        if (utils.isVersionGreaterOrEqualTo(31)) {
            return new TelephonyCallbackWrapper();
        } else {
            return new PhoneStateListenerWrapper();
        }
    }
}
