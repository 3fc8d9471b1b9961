/*
 * Lets a host supply a list of local IP addresses, which is wrapped in a LocalIPModel; the local
 * IP feature flag, LocalIP collector ID and name "l_ips" are fixed here.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.ip;

import com.meltatec.client.android.sdk.collection.collectors.ip.LocalIPModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class LocalIPCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Subclass hook; a null result is passed on as a null model.
     */
    public abstract LocalIPModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableLocalIPAddressFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.LocalIP;
    }

    @Override
    public String getFriendlyName()
    {
        return "l_ips";
    }

    @Override
    public LocalIPModel collectItem$sdk_3_5_0_284_release()
    {
        LocalIPModelEx collectedItem = getCollectedItem();
        // Only the IP list from the supplied item is carried into the model.
        if (collectedItem != null) {
            return new LocalIPModel(collectedItem.getIpList());
        }
        return null;
    }
}
