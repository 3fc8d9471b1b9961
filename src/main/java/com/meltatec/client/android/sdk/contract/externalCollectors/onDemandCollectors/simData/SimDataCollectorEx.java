/*
 * Converts a subclass-provided SimDataModelEx into the SDK's SimDataModel, parsing its text
 * country and network codes into integers. It binds the collector to CollectorID.SimData, the
 * enableSimDataFeature key and the name "sim_data".
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData;

import com.meltatec.client.android.sdk.collection.collectors.simData.SimDataModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class SimDataCollectorEx extends OnDemandCollectorEx {

    public abstract SimDataModelEx getCollectedItem();

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.SimData;
    }

    @Override
    public SimDataModel collectItem$sdk_3_5_0_284_release() {
        SimDataModelEx item = getCollectedItem();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric code. For
        // example, "310" becomes 310, while "" or "31a" aborts the whole collection with that
        // exception.
        if (item != null) {
            // trailing arguments: default-value mask and marker of the defaults constructor
            return new SimDataModel(item.getCarrierName(), item.getIsoCountryCode(), Integer.parseInt(item.getMobileCountryCode()), Integer.parseInt(item.getMobileNetworkCode()), false, null, 48, null);
        } else {
            return null;
        }
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableSimDataFeature;
    }

    @Override
    public String getFriendlyName() {
        return "sim_data";
    }

}
