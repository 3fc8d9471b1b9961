/*
 * Holds the recently seen Wi-Fi access points as ready-made JSON objects and sends them as one
 * on-demand value.
 */
package com.meltatec.client.android.sdk.collection.collectors.wifi;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import java.util.List;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The Wi-Fi access points last seen, each {level, ssid, bssid}.
 */
public final class LatestAccessPointsModel extends StaticCollectionItem {
    private final List<JSONObject> accessPoints;

    public LatestAccessPointsModel(List<JSONObject> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public final List<JSONObject> getAccessPoints() {
        return this.accessPoints;
    }

    /**
     * Each object is placed as is into a nested array under latest_access_points, e.g.
     * ["latest_access_points", [{...},{...}]]. No field inside an object is checked or converted
     * here.
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        return buildStatic(CollectorID.LatestAccessPoints.getStaticFieldName(), new JSONArray(this.accessPoints));
    }
}
