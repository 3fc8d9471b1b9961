/*
 * Queues pinch gestures as PinchEventModel records, passing the focal point through the coordinate
 * masking service while keeping the scale factor as reported. Each item gets the current context
 * ID, the event ID and the wall-clock time of handling before it is added to the queue. start
 * refuses to run twice and calls onStart before marking the collector started; stop only clears
 * the flag.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.pinchEvent;

import com.meltatec.client.android.sdk.collection.collectors.gestures.PinchEventModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.gestures.GestureLocation;
import com.meltatec.client.android.sdk.common.core.masking.CoordinatesMaskingService;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;

public abstract class PinchEventCollectorEx extends ContinuousCollectorEx<PinchEventModelEx> {

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.PinchEvents;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.isPinchEvents;
    }

    @Override
    public String getFriendlyName() {
        return "pinchEvents";
    }

    @Override
    public void onCollectedData(PinchEventModelEx collectionItem) {
        // The masking service is fetched from the injector on each event. Unlike the element
        // collector there is no catch here, so a failure propagates to the caller and nothing is
        // queued.
        CoordinatesMaskingService coordinatesMaskingService = SdkInjectorKt.getSdkInjector().provideCoordinatesMaskingService();

        long eventID = getCurrentEventId();

        // Only the position is masked. x and y are wrapped in a GestureLocation so the service can
        // return both masked values together; the scale below is passed unchanged.
        GestureLocation maskedLocation = coordinatesMaskingService.maskGesture(new GestureLocation(collectionItem.getX(), collectionItem.getY()));

        PinchEventModel eventModel = new PinchEventModel(
                getContextIDCache().get(),
                eventID,
                System.currentTimeMillis(),
                maskedLocation.getX(),
                maskedLocation.getY(),
                collectionItem.getScale()
        );

        addToQueue(eventModel);
    }

    @Override
    public void start() {
        if (isStarted()) {
            Log.Companion.getLogger().error("Pinch events collector is already started. Aborting the start operation.");
            throw new InvalidOperationException("Pinch events collector is already started. Aborting the start operation.");
        }
        // Because onStart comes before setStarted, an exception from it leaves the collector not
        // started.
        onStart();
        setStarted(true);
    }

    @Override
    public void stop() {
        setStarted(false);
    }
}
