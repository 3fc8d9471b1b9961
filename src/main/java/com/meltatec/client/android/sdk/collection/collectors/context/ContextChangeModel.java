/*
 * Records a move to a new screen by class name and display name at a given time, and writes it as
 * a four-element JSON array.
 */
package com.meltatec.client.android.sdk.collection.collectors.context;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The screen (activity or fragment) the user moved to, sent positionally.
 */
public final class ContextChangeModel extends CollectionItem {
    private final int contextID;
    private final String className;
    private final String contextName;
    private final long timestamp;

    public ContextChangeModel(int contextID, String className, String contextName, long timestamp) {
        this.contextID = contextID;
        this.className = className;
        this.contextName = contextName;
        this.timestamp = timestamp;
    }

    public final String getClassName() {
        return this.className;
    }

    public final String getContextName() {
        return this.contextName;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Unlike the event models there is no event id: the order is context, class name, context
     * name, timestamp. Null names are sent as empty strings, e.g. [2,"","Home",500].
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray arr = new JSONArray();
        arr.put(this.contextID);
        arr.put(clearNull(this.className));
        arr.put(clearNull(this.contextName));
        arr.put(this.timestamp);
        return arr;
    }
}
