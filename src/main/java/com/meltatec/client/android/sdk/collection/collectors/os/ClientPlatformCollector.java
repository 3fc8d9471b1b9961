/*
 * Builds a client platform label from the device manufacturer and model that BuildInfo supplies.
 * It is gated by enablePlatformFeature and reported as CollectorID.ClientPlatform, wrapped in a
 * ClientPlatformModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.os;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.OnDemandCollector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

import unnamed.Checks;
import kotlin.text.StringsKt;

public final class ClientPlatformCollector extends OnDemandCollector<ClientPlatformModel> {
    private final BuildInfo buildInfo;

    public ClientPlatformCollector(BuildInfo buildInfo) {
        Checks.checkNotNullParameter(buildInfo, "buildInfo");
        this.buildInfo = buildInfo;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enablePlatformFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.ClientPlatform;
    }

    @Override
    public String getFriendlyName() {
        return "client_platform";
    }

    @Override
    public ClientPlatformModel runCollection() {
        // An empty manufacturer string is contained in every model, so in that case the model is
        // used unchanged.
        String manufacturer = this.buildInfo.getManufacturer();
        String model = this.buildInfo.getModel();
        // Prefix the manufacturer unless the model name already contains it.
        if (!StringsKt.contains(model, manufacturer, false)) {
            // The containment check passes false for ignoreCase, so it is case sensitive.
            // Manufacturer Maker with model X1 gives Maker X1, model Maker X1 stays as it is, and
            // model MAKER X1 becomes Maker MAKER X1.
            model = manufacturer + " " + model;
        }
        return new ClientPlatformModel(model);
    }
}
