package com.meltatec.client.android.sdk.collection;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * A device value collected on demand, sent as the pair [field name, value].
 */
public abstract class StaticCollectionItem extends CollectionItem {
    protected final JSONArray buildStatic(String fieldName, Object value) {
        JSONArray arr = new JSONArray();
        arr.put(fieldName);
        arr.put(value == null ? "" : value);
        return arr;
    }

    /**
     * NaN and infinite values are not valid JSON numbers, so they are sent as 0.
     */
    protected final double clearNanOrInfinite(float value) {
        return Float.isNaN(value) || Float.isInfinite(value) ? 0.0d : value;
    }

    @Override
    public abstract JSONArray toJSONArray() throws JSONException;
}
