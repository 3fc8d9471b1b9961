/*
 * Stores collectors keyed by their CollectorID, guarding every access with one lock.
 */
package com.meltatec.client.android.sdk.common.collection;

import com.meltatec.client.android.sdk.common.collection.collectors.Collector;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The registered collectors, one per CollectorID; a later one replaces an earlier one.
 */
public final class CollectorRepository {
    private final Map<CollectorID, Collector> collectors = new LinkedHashMap<>();

    public final synchronized void add(Collector collector) {
        // LinkedHashMap keeps the first insertion position, so a replacement takes the place of
        // the collector it replaces.
        this.collectors.put(collector.getCollectorID(), collector);
    }

    public final synchronized List<Collector> getAll() {
        // Returns a copy, so callers iterate outside the lock without seeing later additions.
        return new ArrayList<>(this.collectors.values());
    }
}
