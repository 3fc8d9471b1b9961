/*
 * Turns a subclass-provided JailbreakModelEx into the SDK's JailbreakModel and registers it under
 * CollectorID.Jailbreak. It is gated by the enableJailbreakCollection key and named "rooted_info".
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.rootedInfo;

import com.meltatec.client.android.sdk.collection.collectors.application.JailbreakModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx;

public abstract class JailbreakCollectorEx extends OnDemandCollectorEx {

    /**
     * A null return here makes collectItem$sdk_3_5_0_284_release return null as well.
     */
    public abstract JailbreakModelEx getCollectedItem();

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.Jailbreak;
    }

    @Override
    public JailbreakModel collectItem$sdk_3_5_0_284_release() {
        JailbreakModelEx item = getCollectedItem();
        if (item != null) {
            // Four values are passed positionally: the rooted flag first, then applications, paths
            // and permissions, so reordering these getters would feed the wrong fields.
            return new JailbreakModel(item.isRooted(), item.getApplications(), item.getPaths(), item.getPermissions());
        } else {
            return null;
        }
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableJailbreakCollection;
    }

    @Override
    public String getFriendlyName()
    {
        return "rooted_info";
    }

}
