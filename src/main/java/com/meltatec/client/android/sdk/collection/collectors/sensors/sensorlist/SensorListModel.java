/*
 * Holds the names of the device's sensors and sends them as one on-demand value.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The device's sensors.
 */
public final class SensorListModel extends StaticCollectionItem {
    private final List<String> sensorList;

    public SensorListModel(List<String> sensorList) {
        this.sensorList = sensorList;
    }

    public final List<String> getSensorList() {
        return this.sensorList;
    }

    /**
     * List order is kept inside a nested array under sensor_list, e.g. ["sensor_list",
     * ["s1","s2"]]; an empty list gives an empty inner array.
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        return buildStatic(CollectorID.SensorList.getStaticFieldName(), new JSONArray(this.sensorList));
    }
}
