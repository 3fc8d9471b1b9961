package com.meltatec.client.android.sdk.common.collection.collectors;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;

/**
 * A collector that, once started, queues items as events arrive until it is stopped.
 */
public abstract class ContinuousCollector<T extends CollectionItem> extends Collector {
    private volatile boolean started;

    public abstract void start();

    public abstract void stop();

    public final boolean isStarted() {
        return this.started;
    }

    public final void setStarted(boolean started) {
        this.started = started;
    }
}
