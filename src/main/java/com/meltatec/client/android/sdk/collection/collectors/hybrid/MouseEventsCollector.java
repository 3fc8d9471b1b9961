/*
 * Continuous collector for mouse events, gated by the enableMouseEventsFeature config key and
 * identified by CollectorID.MouseEvents. Being continuous, it is driven through start and stop
 * rather than through a single runCollection call like the on-demand collectors.
 */
package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;

public final class MouseEventsCollector extends ContinuousCollector<MouseEventModel> {
    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.enableMouseEventsFeature;
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.MouseEvents;
    }

    @Override
    public String getFriendlyName() {
        return "mouseEvents";
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
