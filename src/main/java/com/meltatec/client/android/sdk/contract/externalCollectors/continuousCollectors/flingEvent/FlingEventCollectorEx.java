/*
 * Converts fling gestures from the host app into FlingEventModel records that carry the start
 * position and velocity. Each record is stamped with the current context ID, the event ID and the
 * wall-clock time, then queued. Unlike the tap and pinch collectors, no masking service is
 * applied, so the values pass through as received.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.flingEvent;

import com.meltatec.client.android.sdk.collection.collectors.gestures.FlingEventModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;

public abstract class FlingEventCollectorEx extends ContinuousCollectorEx<FlingEventModelEx> {

    @Override
    public CollectorID getCollectorID() { return CollectorID.FlingEvents; }

    @Override
    public ConfigKeys getConfigKey() { return ConfigKeys.isFlingEvents; }

    @Override
    public String getFriendlyName() { return "flingEvents"; }

    @Override
    public void onCollectedData(FlingEventModelEx collectionItem) {
        // The event ID is read once per item, at the moment the gesture is handled.
        long eventID = getCurrentEventId();

        FlingEventModel eventModel = new FlingEventModel(
                getContextIDCache().get(),
                eventID,
                System.currentTimeMillis(),
                collectionItem.getStartX(),
                collectionItem.getStartY(),
                collectionItem.getVelocityX(),
                collectionItem.getVelocityY()
        );

        addToQueue(eventModel);
    }

    @Override
    public void start() {
        // Starting twice without a stop throws. onStart runs before the flag is set, so an
        // exception from it leaves the collector not started.
        if (isStarted()) {
            Log.Companion.getLogger().error("Fling events collector is already started. Aborting the start operation.");
            throw new InvalidOperationException("Fling events collector is already started. Aborting the start operation.");
        }
        onStart();
        setStarted(true);
    }

    @Override
    public void stop() {
        // Only clears the flag; no stop hook is called here.
        setStarted(false);
    }
}
