package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.events.IEvent;

import unnamed.Checks;

/**
 * An event which is passed when a collector collects data for the tracker.
 */
public final class BcTrackerEvent implements IEvent {
    private final CollectorID collectorID; // Collector's ID which collected the data
    private final CollectionItem data; // Collected data


    /**
     * Both the collector ID and the item are required parameters. The item is held by reference,
     * so changes made to it after construction are seen by subscribers.
     */
    public BcTrackerEvent(CollectorID collectorID, CollectionItem data){
        Checks.checkNotNullParameter(collectorID, "collectorID");
        Checks.checkNotNullParameter(data, "data");

        this.collectorID = collectorID;
        this.data = data;
    }


    /**
     * Returns the collector's ID which collected the data.
     */
    public final CollectorID getCollectorID() {
        return this.collectorID;
    }


    /**
     * Returns the collected data.
     */
    public final CollectionItem getData() {
        return this.data;
    }
}
