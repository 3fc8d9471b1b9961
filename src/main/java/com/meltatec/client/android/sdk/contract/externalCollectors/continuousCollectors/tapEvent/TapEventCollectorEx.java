/*
 * Queues tap gestures as TapEventModel records whose x and y have gone through the coordinate
 * masking service. Each record is stamped with the current context ID, the event ID and the time
 * of handling. The flow matches the pinch collector without a scale value: mask, build, then
 * addToQueue. start rejects a second call and runs onStart before setting the started flag; stop
 * only clears it.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.tapEvent;

import com.meltatec.client.android.sdk.collection.collectors.gestures.TapEventModel;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.gestures.GestureLocation;
import com.meltatec.client.android.sdk.common.core.masking.CoordinatesMaskingService;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;

public abstract class TapEventCollectorEx extends ContinuousCollectorEx<TapEventModelEx> {

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.TapEvents;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.isTapEvents;
    }

    @Override
    public String getFriendlyName() {
        return "tapEvents";
    }

    @Override
    public void onCollectedData(TapEventModelEx collectionItem) {
        // The service is looked up per event. No try block surrounds this method, so exceptions
        // from the injector or the masking service reach the caller and the tap is not queued.
        CoordinatesMaskingService coordinatesMaskingService = SdkInjectorKt.getSdkInjector().provideCoordinatesMaskingService();

        long eventID = getCurrentEventId();

        // The raw coordinates never reach the model; only the values returned by maskGesture are
        // stored.
        GestureLocation maskedLocation = coordinatesMaskingService.maskGesture(new GestureLocation(collectionItem.getX(), collectionItem.getY()));

        TapEventModel eventModel = new TapEventModel(
                getContextIDCache().get(),
                eventID,
                System.currentTimeMillis(),
                maskedLocation.getX(),
                maskedLocation.getY()
        );

        addToQueue(eventModel);
    }

    @Override
    public void start() {
        // A repeated start is logged and then thrown as InvalidOperationException rather than
        // ignored.
        if (isStarted()) {
            Log.Companion.getLogger().error("Tap events collector is already started. Aborting the start operation.");
            throw new InvalidOperationException("Tap events collector is already started. Aborting the start operation.");
        }
        // If onStart throws, the started flag stays false, so start can be called again.
        onStart();
        setStarted(true);
    }

    @Override
    public void stop() {
        // No stop hook is called; only the flag changes.
        setStarted(false);
    }
}
