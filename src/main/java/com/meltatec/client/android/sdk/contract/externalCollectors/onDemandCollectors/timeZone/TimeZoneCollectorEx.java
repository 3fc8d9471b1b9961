/*
 * Wraps the timezone offset from a subclass-provided TimeZoneModelEx in the SDK's TimeZoneModel.
 * The collector is registered under CollectorID.Timezone with the enableTimeZoneFeature key and
 * the name "time_zone".
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.timeZone;

import com.meltatec.client.android.sdk.collection.collectors.os.timezone.TimeZoneModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class TimeZoneCollectorEx extends OnDemandCollectorEx {

    public abstract TimeZoneModelEx getCollectedItem();

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.Timezone;
    }

    @Override
    public TimeZoneModel collectItem$sdk_3_5_0_284_release() {
        TimeZoneModelEx item = getCollectedItem();
        if (item != null) {
            // The offset passes through unchanged. When getCollectedItem returns null, this method
            // returns null and no TimeZoneModel is created.
            return new TimeZoneModel(item.getTimezoneOffset());
        } else {
            return null;
        }
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableTimeZoneFeature;
    }

    @Override
    public String getFriendlyName() {
        return "time_zone";
    }

}
