/*
 * Adapts a host-supplied hardware description into the SDK's DeviceHardwareModel: a subclass
 * implements getCollectedItem, and the fixed overrides tie this collector to its feature flag,
 * collector ID and friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.hardware;

import com.meltatec.client.android.sdk.collection.collectors.device.hardware.DeviceHardwareModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class DeviceHardwareCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Supplied by the subclass; returning null makes the collect method below return null instead
     * of a model.
     */
    public abstract DeviceHardwareModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableDeviceHardwareFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.DeviceHardware;
    }

    @Override
    public String getFriendlyName()
    {
        return "device_hardware";
    }

    @Override
    public DeviceHardwareModel collectItem$sdk_3_5_0_284_release()
    {
        DeviceHardwareModelEx collectedItem = getCollectedItem();
        // Null means nothing was collected, so no model is built.
        if (collectedItem != null)
            return new DeviceHardwareModel(collectedItem.getHardware());
        return null;
    }
}
