/*
 * Declares the collection item type that goes with the mouse events collector. It holds no data of
 * its own.
 */
package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

import org.json.JSONArray;

import kotlin.NotImplementedError;

public final class MouseEventModel extends CollectionItem {
    @Override
    public JSONArray toJSONArray() {
        throw new NotImplementedError(new StringBuilder("An operation is not implemented: ").append("Not yet implemented").toString());
    }
}
