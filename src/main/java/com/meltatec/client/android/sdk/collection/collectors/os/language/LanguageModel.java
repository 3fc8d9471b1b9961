/*
 * Holds the user's language list and sends it as one on-demand value, keeping list order.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.language;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The user's languages.
 */
public final class LanguageModel extends StaticCollectionItem {
    private final List<String> languages;

    public LanguageModel(List<String> languages) {
        this.languages = languages;
    }

    public final List<String> getLanguages() {
        return this.languages;
    }

    /**
     * Wraps the list as a nested array under the field name languages. Two entries give
     * ["languages", [first, second]] and none gives ["languages", []].
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        return buildStatic(CollectorID.Language.getStaticFieldName(), new JSONArray(this.languages));
    }
}
