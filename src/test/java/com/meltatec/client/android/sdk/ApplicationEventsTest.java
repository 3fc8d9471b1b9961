/*
 * Tests the application events collector together with the SDK's event bus and StateService.
 * Minimized and maximizing events move the state between PAUSED and STARTED, taking the registered
 * collector down and back up. Only foreground and background changes seen while the collector runs
 * are queued. SdkTestSupport.reset applies the settings JSON, and takeQueued returns what was
 * queued.
 */
package com.meltatec.client.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationEventsCollector;
import com.meltatec.client.android.sdk.common.technicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.core.lifecycle.State;
import com.meltatec.client.android.sdk.core.lifecycle.StateService;
import com.meltatec.client.android.sdk.di.SdkInjector;
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent;
import com.meltatec.client.android.sdk.events.ApplicationMaximizingEvent;
import com.meltatec.client.android.sdk.events.ApplicationMaximizingEventHandler;
import com.meltatec.client.android.sdk.events.ApplicationMinimizedEvent;
import com.meltatec.client.android.sdk.events.ApplicationMinimizedEventHandler;
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent;
import com.meltatec.client.android.sdk.events.EventsSubscriber;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationEventsTest {

    @Test
    public void foregroundAndBackgroundAreQueuedWhileTheSdkRuns() throws Exception {
        // The settings switch the application events collector on.
        SdkInjector injector = SdkTestSupport.reset("{\"isApplicationEvents\":true}");
        EventBusService bus = injector.provideEventBusService();
        ApplicationEventsCollector collector = new ApplicationEventsCollector(bus, injector.provideUtils());
        // Registered with the collector service, so starting and stopping the state starts and
        // stops this collector.
        SdkTestSupport.register(collector);
        StateService state = new StateService(injector.provideCollectorService(), bus);
        EventsSubscriber subscriber = new EventsSubscriber(bus);
        // These handlers route minimized and maximizing events to the state service.
        subscriber.subscribe(new ApplicationMinimizedEventHandler(state));
        subscriber.subscribe(new ApplicationMaximizingEventHandler(state));
        state.start();
        // state.start() has already started the collector, so starting it again throws.
        assertThrows(InvalidOperationException.class, collector::start);

        // The minimizing event comes first and the minimized event pauses the state.
        bus.publish(new ApplicationMinimizingEvent());
        bus.publish(new ApplicationMinimizedEvent());
        assertEquals(State.PAUSED, state.getState());
        // Paused: the collector is stopped, so this foreground is not recorded.
        bus.publish(new ApplicationMaximizedEvent());
        bus.publish(new ApplicationMaximizingEvent());
        assertEquals(State.STARTED, state.getState());
        bus.publish(new ApplicationMaximizedEvent());
        // Stop and unsubscribe, so no handlers remain on the shared bus after the test.
        state.stop();
        subscriber.unsubscribeAll();

        // Two entries are queued, one from before the pause and one from after the restart; column
        // 3 tells them apart, reading 1 then 0.
        JSONArray events = SdkTestSupport.takeQueued().getJSONArray("applicationEvents");
        assertEquals(2, events.length());
        assertEquals(1, events.getJSONArray(0).getInt(3));
        assertEquals(0, events.getJSONArray(1).getInt(3));
        // state.stop() left the collector stopped.
        assertFalse(collector.isStarted());
    }

    @Test
    public void aDisabledCollectorIsNotStarted() throws Exception {
        // The flag is off, so startCollectors below leaves this collector unstarted.
        SdkInjector injector = SdkTestSupport.reset("{\"isApplicationEvents\":false}");
        EventBusService bus = injector.provideEventBusService();
        SdkTestSupport.register(new ApplicationEventsCollector(bus, injector.provideUtils()));
        injector.provideCollectorService().startCollectors();
        bus.publish(new ApplicationMaximizedEvent());
        JSONObject queued = SdkTestSupport.takeQueued();
        // The event published while the collector is off queues nothing under that key.
        assertFalse(queued.has("applicationEvents"));
    }
}
