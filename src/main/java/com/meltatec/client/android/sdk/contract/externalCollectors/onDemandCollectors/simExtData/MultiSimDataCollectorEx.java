/*
 * Converts a subclass-provided MultiSimDataModelEx into the SDK's MultiSimDataModel. The SIM type
 * carries over as is, and each SimDataModelEx in its list is rebuilt as a SimDataModel with
 * integer country and network codes. The collector is registered under CollectorID.SimExtData,
 * gated by enableMultiSimDataFeature and named "sim_ext_data"; a null item yields null.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simExtData;

import com.meltatec.client.android.sdk.collection.collectors.simData.MultiSimDataModel;
import com.meltatec.client.android.sdk.collection.collectors.simData.SimDataModel;
import com.meltatec.client.android.sdk.collection.collectors.simData.SimType;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;
import com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.simData.SimDataModelEx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CollectionUtils;

public abstract class MultiSimDataCollectorEx extends OnDemandCollectorEx {

    public abstract MultiSimDataModelEx getCollectedItem();

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.SimExtData;
    }

    @Override
    public MultiSimDataModel collectItem$sdk_3_5_0_284_release() {
        MultiSimDataModelEx multiSimDataModel = getCollectedItem();

        if (multiSimDataModel != null) {
            SimType simType = multiSimDataModel.getSimType();
            // The list is held as a raw Iterable, so the loop below casts it to
            // Iterable<SimDataModelEx>. An element of any other type fails with ClassCastException
            // when the loop reaches it.
            Iterable simDataList = multiSimDataModel.getSimDataList();
            // The value from sizeOrDefault only sets the ArrayList's initial capacity, so it
            // affects allocation, not which entries are added.
            Collection simDataModels = new ArrayList<>(CollectionUtils.sizeOrDefault(simDataList, 10));
            // Entries are converted in iteration order. A code that Integer.parseInt cannot read
            // throws NumberFormatException and discards every SIM already converted.
            for (SimDataModelEx it : (Iterable<SimDataModelEx>) simDataList) {
                // trailing arguments: default-value mask and marker of the defaults constructor
                simDataModels.add(new SimDataModel(
                        it.getCarrierName(),
                        it.getIsoCountryCode(),
                        Integer.parseInt(it.getMobileCountryCode()),
                        Integer.parseInt(it.getMobileNetworkCode()),
                        false,
                        null,
                        32,
                        null
                ));
            }
            List simDataModelList = CollectionUtils.toList(simDataModels);
            return new MultiSimDataModel(simType, simDataModelList);
        }
        return null;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableMultiSimDataFeature;
    }

    @Override
    public String getFriendlyName() {
        return "sim_ext_data";
    }
}
