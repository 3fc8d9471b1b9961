package com.meltatec.client.android.sdk.common.collection.collectors;

import org.json.JSONException;

/**
 * A collector that reads one value each time it is run.
 */
public abstract class OnDemandCollector<T> extends Collector {
    public abstract T runCollection() throws JSONException;
}
