/*
 * Plugs Flutter event collection into the SDK as a module feature: when the module is created, it
 * registers the Flutter collectors with the collector service taken from the SDK injector.
 */
package com.meltatec.client.android.sdk.uiFrameworks.flutter;

import com.meltatec.client.android.sdk.common.collection.collectors.Collector;
import com.meltatec.client.android.sdk.common.moduleFeature.IBCFeature;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import com.meltatec.client.android.sdk.uiFrameworks.flutter.collectors.elements.FlutterElementEventsCollector;
import com.meltatec.client.android.sdk.uiFrameworks.flutter.collectors.elements.FlutterElementsCollector;
import com.meltatec.client.android.sdk.uiFrameworks.flutter.collectors.key.FlutterKeyEventsCollector;
import com.meltatec.client.android.sdk.uiFrameworks.flutter.collectors.touch.FlutterTouchEventCollector;

public final class FlutterFeature implements IBCFeature {

    @Override
    public void onCreateModule() {

        // Four fresh collectors, for elements, element events, touch and key events, are built on
        // each call and handed over in a single addCollectors call.
        SdkInjectorKt.getSdkInjector().provideCollectorService().addCollectors(new Collector[]{
                new FlutterElementsCollector(),
                new FlutterElementEventsCollector(),
                new FlutterTouchEventCollector(),
                new FlutterKeyEventsCollector()});
    }
}
