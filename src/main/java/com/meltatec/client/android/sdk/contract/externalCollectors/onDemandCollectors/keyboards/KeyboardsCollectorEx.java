/*
 * Wraps a host-supplied keyboard list into the SDK's KeyboardModel; the subclass provides
 * getCollectedItem, and this class fixes the keyboards feature flag, Keyboards collector ID and
 * friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.keyboards;

import com.meltatec.client.android.sdk.collection.collectors.os.keyboard.KeyboardModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class KeyboardsCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Implemented by the subclass; null here leads to a null model.
     */
    public abstract KeyboardsModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableKeyboardsFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.Keyboards;
    }

    @Override
    public String getFriendlyName()
    {
        return "keyboards";
    }

    @Override
    public KeyboardModel collectItem$sdk_3_5_0_284_release()
    {
        KeyboardsModelEx collectedItem = getCollectedItem();
        // The keyboards list is handed straight to the model constructor, without conversion here.
        if (collectedItem != null) {
            return new KeyboardModel(collectedItem.getKeyboards());
        }
        return null;
    }
}
