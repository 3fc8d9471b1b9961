package com.meltatec.client.android.sdk.common.collection;

import com.meltatec.client.android.sdk.common.core.JsonBuffer;

/**
 * Makes the buffer each queue keeps its items in.
 */
public final class DataQueueFactory {
    public final JsonBuffer create() {
        return new JsonBuffer();
    }
}
