/*
 * Adapts a host-supplied main language value into a MainLanguageModel; the subclass implements
 * getCollectedItem, and this class fixes the flag, collector ID and the short name "main_lang".
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.mainLanguage;

import com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage.MainLanguageModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class MainLanguageCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Subclass hook; returning null skips the model, so the collect method returns null.
     */
    public abstract MainLanguageModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableMainLanguageFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.MainLanguage;
    }

    @Override
    public String getFriendlyName()
    {
        return "main_lang";
    }

    @Override
    public MainLanguageModel collectItem$sdk_3_5_0_284_release()
    {
        MainLanguageModelEx collectedItem = getCollectedItem();
        // Only the main language value is read from the supplied item.
        if (collectedItem != null)
            return new MainLanguageModel(collectedItem.getMainLanguage());
        return null;
    }
}
