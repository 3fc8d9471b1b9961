/*
 * Groups every SIM's record with the device's SIM type and sends them as one on-demand value under
 * the sim_ext_data field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every SIM of the device.
 */
public final class MultiSimDataModel extends StaticCollectionItem {
    private final SimType simType;
    private final List<SimDataModel> simDataList;

    public MultiSimDataModel(SimType simType, List<SimDataModel> simDataList) {
        this.simType = simType;
        this.simDataList = simDataList;
    }

    public final SimType getSimType() {
        return this.simType;
    }

    public final List<SimDataModel> getSimDataList() {
        return this.simDataList;
    }

    /**
     * The type goes first as its ordinal (SINGLE 0, DUAL 1, MULTI 2), then one array per SIM. Each
     * SIM array is already wrapped by SimDataModel, so two SIMs on a dual device give
     * ["sim_ext_data", [1, [["sim_data",[...]], ["sim_data",[...]]]]].
     */
    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray value = new JSONArray();
        value.put(this.simType.ordinal());
        JSONArray sims = new JSONArray();
        for (SimDataModel sim : this.simDataList) {
            sims.put(sim.toJSONArray());
        }
        value.put(sims);
        return buildStatic(CollectorID.SimExtData.getStaticFieldName(), value);
    }
}
