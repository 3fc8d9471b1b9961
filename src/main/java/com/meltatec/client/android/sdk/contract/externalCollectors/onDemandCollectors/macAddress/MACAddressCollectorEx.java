/*
 * Wraps a host-supplied MAC address into a MACAddressModel and fixes the MAC address feature flag,
 * collector ID and the name "mac_address".
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.macAddress;

import com.meltatec.client.android.sdk.collection.collectors.device.macAddress.MACAddressModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class MACAddressCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Provided by the subclass; a null return becomes a null model rather than an error.
     */
    public abstract MACAddressModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableMACAddressFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.MACAddress;
    }

    @Override
    public String getFriendlyName()
    {
        return "mac_address";
    }

    @Override
    public MACAddressModel collectItem$sdk_3_5_0_284_release()
    {
        MACAddressModelEx collectedItem = getCollectedItem();
        // This class passes the MAC address value to the model unchanged.
        if (collectedItem != null)
            return new MACAddressModel(collectedItem.getMacAddress());
        return null;
    }
}
