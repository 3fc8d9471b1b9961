/*
 * Converts a subclass-provided DeviceProductModelEx into the SDK's DeviceProductModel, copying
 * only its product value. It binds the collector to CollectorID.DeviceProduct, the
 * enableDeviceProductFeature key and the name "device_product".
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.product;

import com.meltatec.client.android.sdk.collection.collectors.device.product.DeviceProductModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class DeviceProductCollectorEx extends OnDemandCollectorEx {

    public abstract DeviceProductModelEx getCollectedItem();

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.DeviceProduct;
    }

    @Override
    public DeviceProductModel collectItem$sdk_3_5_0_284_release() {
        DeviceProductModelEx item = getCollectedItem();
        // A null item from getCollectedItem short-circuits to a null result, so no
        // DeviceProductModel is built when the subclass has nothing to report.
        if (item != null) {
            return new DeviceProductModel(item.getProduct());
        } else {
            return null;
        }
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableDeviceProductFeature;
    }

    @Override
    public String getFriendlyName()
    {
        return "device_product";
    }

}
