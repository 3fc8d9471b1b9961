/*
 * Routes each collected item into a named JsonBuffer queue and later gathers the non-empty queues
 * into one JSON string. addToQueue picks the queue name, getQueue creates that queue lazily in the
 * repository, and takeData reads the repository back, so items from many collectors end up under
 * their own keys. The repository is the only state shared between adding and taking.
 */
package com.meltatec.client.android.sdk.common.collection;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.collectors.Collector;
import com.meltatec.client.android.sdk.common.core.JsonBuffer;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.Checks;

/**
 * Queues collected items until they are taken for a data message. Static (on-demand) items share
 * the queue "static_fields"; every continuous collector has a queue under its friendly name.
 */
public final class DataQueueService {
    public static final String STATIC_FIELDS = "static_fields";

    private final DataQueueFactory dataQueueFactory;
    private final DataQueueRepository dataQueueRepository;

    public DataQueueService(DataQueueFactory dataQueueFactory, DataQueueRepository dataQueueRepository) {
        Checks.checkNotNullParameter(dataQueueFactory, "dataQueueFactory");
        Checks.checkNotNullParameter(dataQueueRepository, "dataQueueRepository");
        this.dataQueueFactory = dataQueueFactory;
        this.dataQueueRepository = dataQueueRepository;
    }

    public final void addToQueue(Collector collector, CollectionItem item) {
        Checks.checkNotNullParameter(collector, "collector");
        Checks.checkNotNullParameter(item, "item");
        // A StaticCollectionItem goes to "static_fields" whichever collector sent it; any other
        // item goes under the sending collector's friendly name.
        String name = item instanceof StaticCollectionItem ? STATIC_FIELDS : collector.getFriendlyName();
        try {
            getQueue(name).add(item.toJSONArray());
        } catch (JSONException e) {
            throw new IllegalStateException("Could not serialize an item of " + collector.getFriendlyName(), e);
        }
    }

    /**
     * Synchronized so that two threads asking for a new name don't each create a queue, with one
     * put overwriting the other's items.
     */
    private synchronized JsonBuffer getQueue(String name) {
        JsonBuffer queue = this.dataQueueRepository.get(name);
        if (queue == null) {
            queue = this.dataQueueFactory.create();
            this.dataQueueRepository.put(name, queue);
        }
        return queue;
    }

    public final boolean isEmpty() {
        for (JsonBuffer queue : this.dataQueueRepository.getAll().values()) {
            if (!queue.isEmpty()) {
                return false;
            }
        }
        // Also true when no queue has been created yet.
        return true;
    }

    /**
     * Drains every non-empty queue into one JSON object keyed by queue name, the data a
     * DataWupMessage carries.
     */
    public final String takeData() throws JSONException {
        JSONObject data = new JSONObject();
        for (Map.Entry<String, JsonBuffer> entry : this.dataQueueRepository.getAll().entrySet()) {
            // Empty queues are left out, so a service with nothing queued gives "{}".
            if (!entry.getValue().isEmpty()) {
                data.put(entry.getKey(), entry.getValue().get());
            }
        }
        return data.toString();
    }
}
