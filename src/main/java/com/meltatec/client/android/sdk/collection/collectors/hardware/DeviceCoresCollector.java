/*
 * Collector that binds the DeviceCores ID, the enableCoresFeature config key and the name "cores"
 * to a collection step. That step asks the hardware service for the core count and wraps it in a
 * DeviceCoresModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.core.device.HardwareService;

import unnamed.Checks;

public final class DeviceCoresCollector extends OnDemandCollector<DeviceCoresModel> {
    private final HardwareService hardwareService;

    public DeviceCoresCollector(HardwareService hardwareService) {
        Checks.checkNotNull(hardwareService, "hardwareService");
        this.hardwareService = hardwareService;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceCores;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableCoresFeature;
    }

    @Override
    public String getFriendlyName() {
        return "cores";
    }

    @Override
    public DeviceCoresModel runCollection() {
        // Nothing is cached here, so each call queries the service again.
        return new DeviceCoresModel(hardwareService.numberOfCores());
    }
}
