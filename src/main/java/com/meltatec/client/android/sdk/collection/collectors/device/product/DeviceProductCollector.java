/*
 * On-demand collector that reads the product string from the injected BuildInfo and wraps it in a
 * DeviceProductModel. The config key, friendly name and collector ID tie it to the device product
 * feature, so the surrounding collection framework can enable, label and identify it.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.product;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

import unnamed.Checks;

public final class DeviceProductCollector extends OnDemandCollector<DeviceProductModel> {

    private final BuildInfo buildInfo;

    public DeviceProductCollector(BuildInfo buildInfo) {
        super();
        Checks.checkParameterNotNull((Object) buildInfo, "buildInfo");
        this.buildInfo = buildInfo;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceProductFeature;
    }

    @Override
    public String getFriendlyName() {
        return "device_product";
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceProduct;
    }

    @Override
    public DeviceProductModel runCollection() {
        // Each call reads BuildInfo again and builds a new model; nothing is cached here.
        return new DeviceProductModel(this.buildInfo.getProduct());
    }
}
