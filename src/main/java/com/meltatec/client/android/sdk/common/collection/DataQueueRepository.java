/*
 * Maps queue names to their buffers under one lock; an unknown name reads back as null.
 */
package com.meltatec.client.android.sdk.common.collection;

import com.meltatec.client.android.sdk.common.core.JsonBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The queues by name, in the order they were first used.
 */
public final class DataQueueRepository {
    private final Map<String, JsonBuffer> queues = new LinkedHashMap<>();

    public final synchronized JsonBuffer get(String name) {
        return this.queues.get(name);
    }

    public final synchronized void put(String name, JsonBuffer queue) {
        this.queues.put(name, queue);
    }

    public final synchronized Map<String, JsonBuffer> getAll() {
        // Copies only the map, so callers get the same buffers but a fixed set of names to
        // iterate.
        return new LinkedHashMap<>(this.queues);
    }
}
