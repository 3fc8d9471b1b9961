/*
 * Converts a host-supplied language list into a LanguageModel; the collector ID here is Language,
 * while the flag and the friendly name use the plural.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.languages;

import com.meltatec.client.android.sdk.collection.collectors.os.language.LanguageModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class LanguagesCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Subclass hook, called once per collect; null yields a null model.
     */
    public abstract LanguagesModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableLanguagesFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.Language;
    }

    @Override
    public String getFriendlyName()
    {
        return "languages";
    }

    @Override
    public LanguageModel collectItem$sdk_3_5_0_284_release()
    {
        LanguagesModelEx collectedItem = getCollectedItem();
        // Only getLanguages is read from the supplied item, and a null item skips model creation.
        if (collectedItem != null) {
            return new LanguageModel(collectedItem.getLanguages());
        }
        return null;
    }
}
