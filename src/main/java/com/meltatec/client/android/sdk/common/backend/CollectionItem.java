package com.meltatec.client.android.sdk.common.backend;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One collected record; each model serializes itself positionally into a JSON array.
 */
public abstract class CollectionItem {
    public abstract JSONArray toJSONArray() throws JSONException;

    /**
     * A missing text is sent as an empty string.
     */
    protected final String clearNull(String value) {
        return value == null ? "" : value;
    }
}
