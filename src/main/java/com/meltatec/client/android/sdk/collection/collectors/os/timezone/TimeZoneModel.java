/*
 * Holds the device's time-zone offset as an int and sends it as one on-demand value.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The device's time zone offset.
 */
public final class TimeZoneModel extends StaticCollectionItem {
    private final int timezoneOffset;

    public TimeZoneModel(int timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public final int getTimezoneOffset() {
        return this.timezoneOffset;
    }

    /**
     * The offset is boxed and placed unchanged after the field name, e.g. 120 gives
     * ["time_zone",120]. An int is never null, so no empty-string substitution happens.
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        return buildStatic(CollectorID.Timezone.getStaticFieldName(), this.timezoneOffset);
    }
}
