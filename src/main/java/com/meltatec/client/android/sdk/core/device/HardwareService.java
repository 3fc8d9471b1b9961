package com.meltatec.client.android.sdk.core.device;

import android.app.ActivityManager;
import android.content.Context;
import unnamed.Checks;

/**
 * Reads the device's processor count and memory size.
 */
public final class HardwareService {
    private final Context context;

    public HardwareService(Context context) {
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final int numberOfCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * The total memory in bytes, or -1 when the activity service is not available.
     */
    public final double getRAM() {
        ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return -1.0d;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }
}
