package com.meltatec.client.android.sdk.common.collection.collectors;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.core.context.IContextIDCache;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of every collector: its identity, the configuration flag that enables it, and the queue its
 * items go to.
 */
public abstract class Collector {
    /**
     * Shared by all collectors, so event IDs are unique and ordered across them.
     */
    private static final AtomicLong eventId = new AtomicLong();

    public abstract CollectorID getCollectorID();

    public abstract ConfigKeys getConfigKey();

    public abstract String getFriendlyName();

    public boolean getIExternalCollector() {
        return false;
    }

    public final IContextIDCache getContextIDCache() {
        return SdkInjectorKt.getSdkInjector().provideContextIDCache();
    }

    /**
     * Each call hands out the next event ID.
     */
    public final long getCurrentEventId() {
        return eventId.incrementAndGet();
    }

    public final void addToQueue(CollectionItem item) {
        SdkInjectorKt.getSdkInjector().provideDataQueueService().addToQueue(this, item);
    }
}
