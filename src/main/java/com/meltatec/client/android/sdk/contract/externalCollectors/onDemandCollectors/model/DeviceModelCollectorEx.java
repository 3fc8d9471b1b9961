/*
 * Adapts a host-supplied device model value into a DeviceModelModel; the subclass implements
 * getCollectedItem, and the overrides fix the device model flag, collector ID and friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.model;

import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class DeviceModelCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Subclass hook; a null return gives a null DeviceModelModel.
     */
    public abstract DeviceModelModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableDeviceModelFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.DeviceModel;
    }

    @Override
    public String getFriendlyName()
    {
        return "device_model";
    }

    @Override
    public DeviceModelModel collectItem$sdk_3_5_0_284_release()
    {
        DeviceModelModelEx collectedItem = getCollectedItem();
        // getModel is read once per collect and passed straight to the model constructor.
        if (collectedItem != null)
            return new DeviceModelModel(collectedItem.getModel());
        return null;
    }
}
