/*
 * Holds a single language string and sends it as one on-demand value under the main_lang field
 * name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The user's main language.
 */
public final class MainLanguageModel extends StaticCollectionItem {
    private final String mainLanguage;

    public MainLanguageModel(String mainLanguage) {
        this.mainLanguage = mainLanguage;
    }

    public final String getMainLanguage() {
        return this.mainLanguage;
    }

    /**
     * clearNull runs first, so a null language is sent as an empty string and buildStatic never
     * sees null; "en" gives ["main_lang","en"].
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        return buildStatic(CollectorID.MainLanguage.getStaticFieldName(), clearNull(this.mainLanguage));
    }
}
