/*
 * Static collection item holding the platform label built by ClientPlatformCollector. toJSONArray
 * serializes it through buildStatic under CollectorID.ClientPlatform's static field name, so the
 * model and the collector share one ID.
 */
package com.meltatec.client.android.sdk.collection.collectors.os;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

import unnamed.Checks;

public final class ClientPlatformModel extends StaticCollectionItem {
    private final String platform;

    public ClientPlatformModel(String platform) {
        Checks.checkNotNullParameter(platform, "platform");
        this.platform = platform;
    }

    public final String getPlatform() {
        return this.platform;
    }

    @Override
    public JSONArray toJSONArray() {
        return buildStatic(CollectorID.ClientPlatform.getStaticFieldName(), this.platform);
    }
}
