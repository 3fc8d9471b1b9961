/*
 * Wraps a host-supplied manufacturer value into a DeviceManufacturerModel; the overrides fix the
 * device manufacturer feature flag, collector ID and friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.manufacturer;

import com.meltatec.client.android.sdk.collection.collectors.device.manufacturer.DeviceManufacturerModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class DeviceManufacturerCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Implemented by the subclass and called on each collect; null means no manufacturer model is
     * produced.
     */
    public abstract DeviceManufacturerModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableDeviceManufacturerFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.DeviceManufacturer;
    }

    @Override
    public String getFriendlyName()
    {
        return "device_manufacturer";
    }

    @Override
    public DeviceManufacturerModel collectItem$sdk_3_5_0_284_release()
    {
        DeviceManufacturerModelEx collectedItem = getCollectedItem();
        // The null check covers only the item, not the manufacturer value it returns.
        if (collectedItem != null)
            return new DeviceManufacturerModel(collectedItem.getManufacturer());
        return null;
    }
}
