/*
 * Small helpers for the clock, the Android API level and decimal truncation.
 */
package com.meltatec.client.android.sdk.common.core;

import android.os.Build;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Utils {
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public final boolean isVersionGreaterOrEqualTo(int sdkVersion) {
        return Build.VERSION.SDK_INT >= sdkVersion;
    }

    /**
     * Cuts the value to the given number of decimals, toward zero: truncate(0.12345, 2) is 0.12.
     */
    public final double truncate(double value, int precision) {
        // BigDecimal.valueOf can't take NaN or infinity, so these values are returned unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // RoundingMode.DOWN cuts toward zero, so truncate(-0.129, 2) is -0.12.
        return BigDecimal.valueOf(value).setScale(precision, RoundingMode.DOWN).doubleValue();
    }
}
