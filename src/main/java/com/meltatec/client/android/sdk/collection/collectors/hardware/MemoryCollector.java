/*
 * Reports device memory on demand. runCollection reads a raw figure from the injected
 * HardwareService, rounds it up to a power of two and scales it down, then wraps the result in a
 * DeviceMemoryModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.core.device.HardwareService;

import unnamed.Checks;

public final class MemoryCollector extends OnDemandCollector<DeviceMemoryModel> {
    private final HardwareService hardwareService;

    public MemoryCollector(HardwareService hardwareService) {
        Checks.checkNotNullParameter(hardwareService, "hardwareService");
        this.hardwareService = hardwareService;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableMemoryFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceMemory;
    }

    @Override
    public String getFriendlyName() {
        return "device_memory";
    }

    @Override
    public DeviceMemoryModel runCollection() {
        double ram = this.hardwareService.getRAM();
        // This stays 0.0 when the reading is negative or NaN, because both fail the comparison
        // below.
        double amountInMb = 0.0d;
        // A reading of exactly 0 still passes. log(0) is negative infinity, so the power of two is
        // 0.0 and so is the result. A reading of 3,000,000,000 gives ceil(31.48) = 32, and 2^32 /
        // 1048576 = 4096.0.
        if (ram >= 0.0d) {
            // Round up to the next power of two, then scale down by 1024^2.
            amountInMb = Math.pow(2.0d, Math.ceil(Math.log(ram) / Math.log(2.0d))) / Math.pow(1024.0d, 2.0d);
        }
        return new DeviceMemoryModel(amountInMb);
    }
}
