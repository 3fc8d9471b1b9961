/*
 * Parses JSON text into a JSONObject, letting the JSONException from malformed text reach the
 * caller.
 */
package com.meltatec.client.android.sdk.common.wrappers;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFactory {
    public final JSONObject create(String json) throws JSONException {
        return new JSONObject(json);
    }
}
