/*
 * Holds the settings in one JSONObject that update merges into and the getters read with defaults.
 * Every method is synchronized on the repository, so a read never sees a half-applied update.
 */
package com.meltatec.client.android.sdk.common.configuration;

import com.meltatec.client.android.sdk.common.wrappers.JsonFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.Checks;

/**
 * The SDK's settings (collector flags, masking). Loaded configuration is merged over what is held;
 * a key never loaded reads as false.
 */
public final class ConfigurationRepository {
    private final JsonFactory jsonFactory;
    private final JSONObject configuration = new JSONObject();

    public ConfigurationRepository(JsonFactory jsonFactory) {
        Checks.checkNotNullParameter(jsonFactory, "jsonFactory");
        this.jsonFactory = jsonFactory;
    }

    public final synchronized void update(String json) throws JSONException {
        JSONObject loaded = this.jsonFactory.create(json);
        Iterator<String> keys = loaded.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Each key is overwritten in turn rather than the whole object replaced: holding
            // {a:1,b:2} and loading {"b":3} leaves {a:1,b:3}.
            this.configuration.put(key, loaded.get(key));
        }
    }

    public final synchronized boolean getBoolean(String key) {
        return this.configuration.optBoolean(key, false);
    }

    public final synchronized int getInt(String key, int defaultValue) {
        // A missing key, or a value that optInt can't turn into a number, gives defaultValue.
        return this.configuration.optInt(key, defaultValue);
    }

    public final synchronized List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        // A missing key or a non-array value gives an empty list. Each element is read with
        // optString, so a number such as 5 becomes "5". Every call returns a new list.
        JSONArray array = this.configuration.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
