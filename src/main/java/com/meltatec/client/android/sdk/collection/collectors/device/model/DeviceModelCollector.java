/*
 * On-demand collector that reads the model string from the injected BuildInfo wrapper and returns
 * it as a DeviceModelModel. Its friendly name, config key and collector ID register it with the
 * framework and link it to the device-model feature flag, while runCollection performs the read.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.model;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

public final class DeviceModelCollector extends OnDemandCollector<DeviceModelModel> {
    private final BuildInfo buildInfo;

    public DeviceModelCollector(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    @Override
    public String getFriendlyName() {
        return "device_model";
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceModelFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceModel;
    }

    /**
     * Reads from buildInfo on each call; nothing is stored between calls.
     */
    @Override
    public DeviceModelModel runCollection() {
        return new DeviceModelModel(buildInfo.getModel());
    }
}
