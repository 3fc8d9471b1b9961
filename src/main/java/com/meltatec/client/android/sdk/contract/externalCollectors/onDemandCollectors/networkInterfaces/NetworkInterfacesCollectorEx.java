/*
 * Turns host-supplied network interface data into a NetworkInterfacesModel holding one JSON object
 * per interface, carrying its name and address. The subclass supplies the data through
 * getCollectedItem. The collect method converts the entries in order and packs them with
 * CollectionUtils.toList, letting a JSONException from put reach the caller.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.networkInterfaces;

import com.meltatec.client.android.sdk.collection.collectors.device.network.NetworkInterfacesModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CollectionUtils;

public abstract class NetworkInterfacesCollectorEx
        extends OnDemandCollectorEx
{
    /**
     * Subclass hook; null makes the collect method return null.
     */
    public abstract NetworkInterfacesModelEx getCollectedItem();

    @Override
    public ConfigKeys getConfigKey()
    {
        return ConfigKeys.enableNetworkInterfacesFeature;
    }

    @Override
    public CollectorID getCollectorID()
    {
        return CollectorID.NetworkInterfaces;
    }

    @Override
    public String getFriendlyName()
    {
        return "network_interfaces";
    }

    @Override
    public NetworkInterfacesModel collectItem$sdk_3_5_0_284_release()
            throws JSONException
    {
        NetworkInterfacesModelEx outerItem = getCollectedItem();
        if (outerItem != null)
        {
            List<NetworkInterfaceModelEx> networkInterfaces = outerItem.getNetworkInterfaces();
            // Each network interface is turned into a JSON object with name and address
            Collection<JSONObject> networkInterfacesJsons = new ArrayList<>(CollectionUtils.sizeOrDefault(networkInterfaces, 10));
            for (NetworkInterfaceModelEx innerItem : networkInterfaces)
            {
                JSONObject json = new JSONObject();
                json.put("name", innerItem.getName());
                // put returns the same JSONObject, so the object added here already holds both
                // name and address.
                networkInterfacesJsons.add(json.put("address", innerItem.getAddress()));
            }
            // Zero or one interfaces give an immutable empty or singleton list; two or more give
            // an ArrayList copy.
            List networkInterfacesJsonList = CollectionUtils.toList(networkInterfacesJsons);

            return new NetworkInterfacesModel(networkInterfacesJsonList);
        }

        return null;
    }
}
