/*
 * Holds the names of the installed keyboards and sends them as one on-demand value.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.keyboard;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The installed keyboards.
 */
public final class KeyboardModel extends StaticCollectionItem {
    private final List<String> keyboards;

    public KeyboardModel(List<String> keyboards) {
        this.keyboards = keyboards;
    }

    public final List<String> getKeyboards() {
        return this.keyboards;
    }

    /**
     * The list becomes a nested array under the keyboards field name, e.g. ["keyboards",
     * ["a","b"]]; an empty list gives an empty inner array.
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        return buildStatic(CollectorID.Keyboards.getStaticFieldName(), new JSONArray(this.keyboards));
    }
}
