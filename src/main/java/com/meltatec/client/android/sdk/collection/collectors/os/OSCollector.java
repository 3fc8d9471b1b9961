/*
 * On-demand collector for the OS version string from BuildInfo, gated by enableOSVersionFeature
 * and identified as CollectorID.OS. Unlike the other collectors here, it extends
 * OnDemandCollectorFeature rather than OnDemandCollector.
 */
package com.meltatec.client.android.sdk.collection.collectors.os;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.moduleFeature.OnDemandCollectorFeature;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;

import unnamed.Checks;

public final class OSCollector extends OnDemandCollectorFeature<OSModel> {
    private final BuildInfo buildInfo;

    public OSCollector(BuildInfo buildInfo) {
        Checks.checkNotNullParameter(buildInfo, "buildInfo");
        this.buildInfo = buildInfo;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableOSVersionFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.OS;
    }

    @Override
    public String getFriendlyName() {
        return "os";
    }

    @Override
    public OSModel runCollection() {
        // The version is read on every call rather than stored at construction, unlike the fixed
        // strings of the library collectors.
        return new OSModel(this.buildInfo.getVersion());
    }
}
