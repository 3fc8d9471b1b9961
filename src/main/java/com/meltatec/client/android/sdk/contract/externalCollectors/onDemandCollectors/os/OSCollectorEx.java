/*
 * Adapts a subclass-supplied OSModelEx into the SDK's OSModel by wrapping its OS value, and ties
 * this on-demand collector to CollectorID.OS, the enableOSVersionFeature config key and the name
 * "os".
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.os;

import com.meltatec.client.android.sdk.collection.collectors.os.OSModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class OSCollectorEx extends OnDemandCollectorEx {

    /**
     * Subclasses supply the OS data here. Returning null makes collectItem$sdk_3_5_0_284_release
     * return null instead of a model.
     */
    public abstract OSModelEx getCollectedItem();

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.OS;
    }

    @Override
    public com.meltatec.client.android.sdk.collection.collectors.os.OSModel collectItem$sdk_3_5_0_284_release() {
        OSModelEx item = getCollectedItem();
        if (item != null) {
            return new OSModel(item.getOs());
        } else {
            return null;
        }
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableOSVersionFeature;
    }

    @Override
    public String getFriendlyName() {
        return "os";
    }
}
