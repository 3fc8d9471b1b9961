/*
 * On-demand collector that reads the manufacturer string from the injected BuildInfo wrapper and
 * wraps it in a DeviceManufacturerModel. The friendly name, config key and collector ID identify
 * it to the collection framework and tie it to its feature flag. runCollection does the actual
 * read.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.manufacturer;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

public final class DeviceManufacturerCollector extends OnDemandCollector<DeviceManufacturerModel> {
    private final BuildInfo buildInfo;

    public DeviceManufacturerCollector(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    @Override
    public String getFriendlyName() {
        return "device_manufacturer";
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceManufacturerFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceManufacturer;
    }

    /**
     * Queries buildInfo again on every call; this class keeps no cached result between calls.
     */
    @Override
    public DeviceManufacturerModel runCollection() {
        return new DeviceManufacturerModel(buildInfo.getManufacturer());
    }
}
