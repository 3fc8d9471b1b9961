/*
 * Turns element events reported by the host app into queued ElementEventModel records, masking the
 * element's text value before it is stored. A focus event first updates the shared focus manager.
 * Every event then gets the current context ID, the event ID and a wall-clock timestamp, and is
 * passed to addToQueue. start and stop only guard and toggle the started flag inherited from
 * ContinuousCollectorEx, and start runs onStart before setting that flag.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.elementEvents;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventModel;
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventType;
import com.meltatec.client.android.sdk.common.collection.focusManager.FocusElement;
import com.meltatec.client.android.sdk.common.collection.focusManager.IFocusManager;
import com.meltatec.client.android.sdk.common.core.masking.TextMaskingService;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;

public abstract class ElementEventsCollectorEx extends ContinuousCollectorEx<ElementEventsModelEx> {

    @Override
    public CollectorID getCollectorID() { return CollectorID.ElementEvents; }

    @Override
    public ConfigKeys getConfigKey() { return ConfigKeys.isElementsEvents; }

    @Override
    public String getFriendlyName() { return "elementEvents"; }

    @Override
    public void onCollectedData(ElementEventsModelEx collectionItem) {
        try {
            // Both services are fetched from the SDK injector on every event rather than kept in
            // fields.
            IFocusManager focusManager = SdkInjectorKt.getSdkInjector().provideFocusManager();
            TextMaskingService textMaskingService = SdkInjectorKt.getSdkInjector().provideTextMaskingService();

            // Focus is recorded before the model is built, so the new focus stays in place even if
            // masking fails later.
            if (collectionItem.getType() == ElementEventType.FOCUS) {
                focusManager.setCurrentFocus(new FocusElement(collectionItem.getHash(), collectionItem.getElementID()));
            }

            // The length stored below comes from this raw value, not the masked one: for input
            // "abcd" the record holds 4 whatever maskInputs returns. A null value makes length()
            // throw, and that lands in the catch.
            String inputValue = collectionItem.getElementValue();

            ElementEventModel eventModel = new ElementEventModel(
                    getContextIDCache().get(),
                    getCurrentEventId(),
                    System.currentTimeMillis(),
                    null,
                    collectionItem.getType(),
                    collectionItem.getHash(),
                    null,
                    inputValue.length(),
                    textMaskingService.maskInputs(collectionItem.getElementID(), inputValue)
            );
            addToQueue(eventModel);
        } catch (Throwable t) {
            // Any failure, including from the injector or the masking service, drops only this
            // event; it is logged and not rethrown.
            Log.Companion.getLogger().error("Element event masking failed, disregarding the element event", t);
        }
    }

    @Override
    public void start() {
        // A second start without a stop throws instead of running onStart again.
        if (isStarted()) {
            Log.Companion.getLogger().error("Element events collector is already started. Aborting the start operation.");
            throw new InvalidOperationException("Element events collector is already started. Aborting the start operation.");
        }
        // onStart runs before the flag is set, so if it throws, the collector stays marked as not
        // started.
        onStart();
        setStarted(true);
    }

    @Override
    public void stop() {
        setStarted(false);
    }
}
