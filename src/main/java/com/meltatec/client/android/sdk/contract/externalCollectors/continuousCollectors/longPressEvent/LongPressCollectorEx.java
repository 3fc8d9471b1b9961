/*
 * Queues long-press gestures as LongPressEventModel records that hold the raw x and y position
 * with the current context ID, the event ID and the time of handling. The start guard and stop
 * work as in the other continuous collectors: a repeated start throws, and stop only clears the
 * started flag.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.longPressEvent;

import com.meltatec.client.android.sdk.collection.collectors.gestures.LongPressEventModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;

public abstract class LongPressCollectorEx extends ContinuousCollectorEx<LongPressEventModelEx> {

    @Override
    public CollectorID getCollectorID() { return CollectorID.LongPressEvents; }

    @Override
    public ConfigKeys getConfigKey() { return ConfigKeys.isLongPressEvents; }

    @Override
    public String getFriendlyName() { return "longPressEvents"; }

    @Override
    public void onCollectedData(LongPressEventModelEx collectionItem) {
        long eventID = getCurrentEventId();

        // The timestamp is taken here, when the item is processed, not from the gesture itself.
        LongPressEventModel eventModel = new LongPressEventModel(
                getContextIDCache().get(),
                eventID,
                System.currentTimeMillis(),
                collectionItem.getX(),
                collectionItem.getY()
        );

        addToQueue(eventModel);
    }

    @Override
    public void start() {
        // Rejecting a second start keeps onStart from running twice for one started state.
        if (isStarted()) {
            Log.Companion.getLogger().error("Long Press events collector is already started. Aborting the start operation.");
            throw new InvalidOperationException("Long Press events collector is already started. Aborting the start operation.");
        }
        // If onStart throws, setStarted is never reached and the collector remains stopped.
        onStart();
        setStarted(true);
    }

    @Override
    public void stop() {
        setStarted(false);
    }
}
