/*
 * While started, the collector is subscribed to the event bus. It acts only on tracker events that
 * carry its own collector ID and an ElementModel. Each such model is changed in place: its length
 * is taken from the original value, a new value is set, and it is stamped with the current context
 * and event IDs before being queued.
 */
package com.meltatec.client.android.sdk.uiFrameworks.flutter.collectors.elements;

import com.meltatec.client.android.sdk.common.backend.CollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.ConfigKeys;
import com.meltatec.client.android.sdk.common.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementModel;
import com.meltatec.client.android.sdk.common.logging.Log;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusWrapper;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import com.meltatec.client.android.sdk.events.BcTrackerEvent;
import com.meltatec.client.android.sdk.uiFrameworks.flutter.core.ExtensionKt;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.Checks;

/**
 * Queues the Flutter elements FlutterClient reports. Buttons, checkboxes, radio buttons and menus
 * keep no value; the text of text widgets is masked.
 */
public final class FlutterElementsCollector extends ContinuousCollector<ElementModel> {
    @Override
    public void start() {
        // A second start throws instead of subscribing again.
        if (isStarted()) {
            Log.Companion.getLogger().error("Elements collector is already started. Aborting the start operation.");
            throw new InvalidOperationException("Elements collector is already started. Aborting the start operation.");
        }
        EventBusWrapper.INSTANCE.subscribe(this);
        setStarted(true);
    }

    @Override
    public void stop() {
        // stop is unguarded and always clears the started flag.
        EventBusWrapper.INSTANCE.unsubscribe(this);
        setStarted(false);
    }

    /**
     * With the MAIN thread mode, the handler runs on the main thread, so the element is collected
     * and queued there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handle(final BcTrackerEvent event) {
        Checks.checkNotNullParameter(event, "event");
        CollectionItem data = event.getData();
        // Events for other collector IDs, or whose data is not an ElementModel, are ignored. Null
        // data fails the instanceof check, so it is ignored too.
        if (event.getCollectorID() == getCollectorID() && data instanceof ElementModel) {
            try {
                collectElement((ElementModel) data);
            } catch (Throwable e) {
                Log.Companion.getLogger().error("Error collecting flutter element", e);
            }
        }
    }

    private void collectElement(ElementModel model) {
        String value = model.getElementValue();
        // Private-data widget types get an empty value, text widgets get the masked value, and all
        // other types keep the original value.
        if (ExtensionKt.isRemovePrivateData(model.getWidgetType())) {
            value = "";
        } else if (ExtensionKt.isTextView(model.getWidgetType())) {
            value = SdkInjectorKt.getSdkInjector().provideTextMaskingService().maskInputs(model.getElementId(), value);
        }
        // The length is read from the model's original value before setElementValue replaces it,
        // so it counts unmasked characters. For example, an original "abcd" that is cleared to ""
        // still records length 4, and a null value gives 0.
        model.setLength(model.getElementValue() != null ? model.getElementValue().length() : 0);
        model.setElementValue(value);
        // Stamping just before addToQueue gives each queued element the context and event IDs that
        // were current when it was handled.
        model.setContextID(getContextIDCache().get());
        model.setEventID(getCurrentEventId());
        addToQueue(model);
    }

    @Override
    public CollectorID getCollectorID() {
        return CollectorID.FlutterElements;
    }

    @Override
    public ConfigKeys getConfigKey() {
        return ConfigKeys.isElementsEvents;
    }

    @Override
    public String getFriendlyName() {
        return "FlutterElements";
    }
}
