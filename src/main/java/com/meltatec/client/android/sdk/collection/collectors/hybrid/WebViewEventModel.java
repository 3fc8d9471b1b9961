/*
 * Wraps an already built JSON array of web view event data as a collection item. toJSONArray hands
 * back that same array instance, so later edits to it show up in the output.
 */
package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;

import unnamed.Checks;

public final class WebViewEventModel extends CollectionItem {
    private final JSONArray data;

    public WebViewEventModel(JSONArray data) {
        Checks.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public JSONArray toJSONArray() {
        return this.data;
    }
}
