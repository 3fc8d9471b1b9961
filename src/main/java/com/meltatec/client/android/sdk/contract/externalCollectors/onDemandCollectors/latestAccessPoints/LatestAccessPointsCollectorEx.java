/*
 * Turns host-supplied Wi-Fi access point data into a LatestAccessPointsModel holding one JSON
 * object per access point. The subclass supplies the data through getCollectedItem. The collect
 * method converts each entry in list order and packs the results with CollectionUtils.toList. Any
 * JSONException passes to the caller.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints;

import com.meltatec.client.android.sdk.collection.collectors.wifi.LatestAccessPointsModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CollectionUtils;

public abstract class LatestAccessPointsCollectorEx
        extends OnDemandCollectorEx
{
    public abstract LatestAccessPointsModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableLatestAccessPointsCollection;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.LatestAccessPoints;
    }

    @Override
    public String getFriendlyName()
    {
        return "latest_access_points";
    }

    @Override
    public LatestAccessPointsModel collectItem$sdk_3_5_0_284_release()
            throws JSONException
    {
        LatestAccessPointsModelEx outerItem = getCollectedItem();
        if (outerItem != null)
        {
            List<AccessPointModelEx> accessPoints = outerItem.getAccessPointsList();
            // Each access point is turned into a JSON object with level, ssid and bssid
            Collection<JSONObject> accessPointJsons = new ArrayList<>(CollectionUtils.sizeOrDefault(accessPoints, 10));
            for (AccessPointModelEx innerItem : accessPoints)
            {
                int level = innerItem.getLevel();
                JSONObject json = new JSONObject();
                json.put("level", level);
                json.put("ssid", innerItem.getSsid());
                // put returns the same JSONObject, so the object added here already holds all
                // three keys; three access points give three objects in list order.
                accessPointJsons.add(json.put("bssid", innerItem.getBssid()));
            }
            // Zero or one access points give an immutable empty or single-element list; two or
            // more give an ArrayList copy.
            List accessPointJsonList = CollectionUtils.toList(accessPointJsons);

            return new LatestAccessPointsModel(accessPointJsonList);
        }

        return null;
    }

}
