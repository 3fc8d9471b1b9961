/*
 * Receives UI events reported from the Flutter side as primitive values and strings, wraps each
 * one in the matching collector model and publishes it on the shared EventBusWrapper. Each of the
 * four entry points builds one model, pairs it with a Flutter-specific CollectorID in a
 * BcTrackerEvent and publishes it at once, so the CollectorID decides which consumer receives the
 * data. The class keeps no state of its own, and each call stands alone with no order between
 * calls.
 */
package com.meltatec.client.android.sdk.uiFrameworks.flutter;

import com.meltatec.client.android.sdk.common.collection.CollectorID;
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementEventModel;
import com.meltatec.client.android.sdk.common.collection.collectors.elements.ElementModel;
import com.meltatec.client.android.sdk.common.collection.collectors.key.KeyEventModel;
import com.meltatec.client.android.sdk.common.collection.collectors.touch.TouchEventModel;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusWrapper;
import com.meltatec.client.android.sdk.events.BcTrackerEvent;
import com.meltatec.client.android.sdk.uiFrameworks.flutter.core.ExtensionKt;

import unnamed.Checks;

public final class FlutterClient {

    public static final FlutterClient INSTANCE = new FlutterClient();

    private FlutterClient() {
    }

    /**
     * Geometry arrives as doubles and is narrowed by an int cast, which truncates toward zero: x =
     * 12.9 becomes 12 and width = -0.5 becomes 0. Under Java's narrowing rules NaN becomes 0, and
     * values outside int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public final void onElementCollected(int type, String elementId, double x, double y, double width, double height, String widgetType, String elementValue, long time) {
        Checks.checkNotNullParameter(elementId, "elementId");
        Checks.checkNotNullParameter(widgetType, "widgetType");
        Checks.checkNotNullParameter(elementValue, "elementValue");

        EventBusWrapper eventBusWrapper = EventBusWrapper.INSTANCE;
        CollectorID collectorID = CollectorID.FlutterElements;

        ElementModel model = new ElementModel(null, type, null, elementId, null, widgetType, Integer.valueOf((int) width),
                Integer.valueOf((int) height), Integer.valueOf((int) x), Integer.valueOf((int) y), null, null, null, null,
                null, elementValue, time, null, 162837, null);

        BcTrackerEvent event = new BcTrackerEvent(collectorID, model);

        eventBusWrapper.publish(event);
    }

    public final void onElementEventCollected(int type, String elementId, String eventType, String elementValue, long time) {
        Checks.checkNotNullParameter(elementId, "elementId");
        Checks.checkNotNullParameter(eventType, "eventType");
        Checks.checkNotNullParameter(elementValue, "elementValue");

        EventBusWrapper eventBusWrapper = EventBusWrapper.INSTANCE;
        CollectorID collectorID = CollectorID.FlutterElementEvents;

        // The raw eventType string is not stored. Only its converted form from
        // ExtensionKt.getElementEventType reaches the model, beside the element ID, type, value
        // and time.
        ElementEventModel model = new ElementEventModel(null, null, time, elementId, ExtensionKt.getElementEventType(eventType),
                type, null, null, elementValue,
                195, null);

        BcTrackerEvent event = new BcTrackerEvent(collectorID, model);

        eventBusWrapper.publish(event);
    }

    public final void onKeyEventCollected(int platformKeyCode, String elementId, String character,
                                          long timeStamp) {
        Checks.checkNotNullParameter(elementId, "elementId");
        // A null check failure reports this parameter under the name char, not character.
        Checks.checkNotNullParameter(character, "char");

        EventBusWrapper eventBusWrapper = EventBusWrapper.INSTANCE;
        CollectorID collectorID = CollectorID.FlutterKeyEvents;

        // platformKeyCode, character, elementId and timeStamp pass into the model unchanged, with
        // no conversion of the key code.
        KeyEventModel model = new KeyEventModel(null, null, null, timeStamp, elementId, 0, character,
                platformKeyCode, null, null, 775, null);

        BcTrackerEvent event = new BcTrackerEvent(collectorID, model);

        eventBusWrapper.publish(event);
    }

    public final void onTouchCollected(int id, String touchState, double x, double y, int deviceId,
                                       String sourceName, double pressure, double touchMajor, double touchMinor,
                                       double size, double rawPressure, long timeStamp) {
        Checks.checkNotNullParameter(touchState, "touchState");
        Checks.checkNotNullParameter(sourceName, "sourceName");

        EventBusWrapper eventBusWrapper = EventBusWrapper.INSTANCE;
        CollectorID collectorID = CollectorID.FlutterTouchEvents;

        // touchState and sourceName strings are turned into integer codes by the ExtensionKt
        // helpers. x and y truncate to int as in onElementCollected, size is narrowed to float,
        // and pressure, rawPressure and the touch axes stay doubles.
        TouchEventModel model = new TouchEventModel(null, null, timeStamp, Integer.valueOf(ExtensionKt.getTouchState(touchState)),
                id, Integer.valueOf((int)x), Integer.valueOf((int)y), Integer.valueOf(deviceId), Double.valueOf(touchMajor),
                Double.valueOf(touchMinor), Float.valueOf((float)size), Integer.valueOf(ExtensionKt.getSourceType(sourceName)),
                Double.valueOf(pressure), Double.valueOf(rawPressure), null, 16387, null);

        BcTrackerEvent event = new BcTrackerEvent(collectorID, model);

        eventBusWrapper.publish(event);
    }
}
