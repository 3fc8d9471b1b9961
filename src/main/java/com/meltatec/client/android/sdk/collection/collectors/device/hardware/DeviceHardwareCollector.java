/*
 * On-demand collector that reads the hardware string from the injected BuildInfo wrapper and
 * returns it as a DeviceHardwareModel. Its friendly name, config key and collector ID register it
 * with the framework and link it to the device-hardware feature flag, while runCollection performs
 * the read.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.hardware;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

public final class DeviceHardwareCollector extends OnDemandCollector<DeviceHardwareModel> {
    private final BuildInfo buildInfo;

    public DeviceHardwareCollector(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    @Override
    public String getFriendlyName() {
        return "device_hardware";
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceHardwareFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceHardware;
    }

    /**
     * Reads from buildInfo on each call; nothing is stored between calls.
     */
    @Override
    public DeviceHardwareModel runCollection() {
        return new DeviceHardwareModel(buildInfo.getHardware());
    }
}
