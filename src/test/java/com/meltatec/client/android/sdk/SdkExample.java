/*
 * Drives the SDK end to end in one Robolectric test. It configures features and masking, loads
 * external modules, caches an activity, registers seven collectors and starts a StateService over
 * the shared collector service and event bus. It then publishes an application event, sends
 * element, key and touch events through FlutterClient, pauses, drains the queue once and prints
 * one of each WupMessage built over that data. No SdkTestSupport.reset is done and nothing is
 * asserted; the printed lines are the output.
 */
package com.meltatec.client.android.sdk;

import android.app.Activity;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.ClientFlushDataWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.DataWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.SDKFlushDataWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.StartNewSessionWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.UpdateCsidWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.WupMessage;
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationEventsCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.fingerprint.DeviceFingerprintCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.manufacturer.DeviceManufacturerCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.DeviceCoresCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplayCollector;
import com.meltatec.client.android.sdk.collection.collectors.os.OSCollector;
import com.meltatec.client.android.sdk.core.device.HardwareService;
import com.meltatec.client.android.sdk.core.externalModules.ExternalModuleUtils;
import com.meltatec.client.android.sdk.core.externalModules.ExternalModulesDiscoveryService;
import com.meltatec.client.android.sdk.core.lifecycle.StateService;
import com.meltatec.client.android.sdk.di.SdkInjector;
import com.meltatec.client.android.sdk.di.SdkInjectorKt;
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent;
import com.meltatec.client.android.sdk.uiFrameworks.flutter.FlutterClient;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: does what the SDK's missing host caller would, and prints the messages built
 * from the queue. Run it with: mvn -q -B -o test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        SdkInjector sdk = SdkInjectorKt.getSdkInjector();
        // No reset precedes this update, unlike in the tests, so it runs over whatever state the
        // process already holds. Element value masking is on and coordinates masking is off.
        sdk.provideConfigurationRepository().update("{\"enableDeviceModelFeature\":true,"
                + "\"enableDeviceManufacturerFeature\":true,\"enableDeviceFingerprintFeature\":true,"
                + "\"enableOSVersionFeature\":true,\"enableCoresFeature\":true,\"enableDisplayFeature\":true,"
                + "\"isApplicationEvents\":true,\"isElementsEvents\":true,\"isKeyEvents\":true,\"isTouchEvents\":true,"
                + "\"enableElementValuesMasking\":true,\"enableCoordinatesMasking\":false}");
        // Modules are loaded after configuration and before any collector is registered; the
        // discovery service is not kept.
        new ExternalModulesDiscoveryService(new ExternalModuleUtils()).loadAndInitializeModules();
        BuildInfo build = sdk.provideBuildInfo();
        // The activity is cached before DisplayCollector is built over the cache, and it also
        // serves as the context for HardwareService.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.provideActivityCache().set(activity);
        sdk.provideCollectorService().addCollectors(new com.meltatec.client.android.sdk.common.collection.collectors.Collector[]{
                new DeviceModelCollector(build), new DeviceManufacturerCollector(build), new DeviceFingerprintCollector(build),
                new OSCollector(build), new DeviceCoresCollector(new HardwareService(activity)),
                new DisplayCollector(sdk.provideActivityCache()),
                new ApplicationEventsCollector(sdk.provideEventBusService(), sdk.provideUtils())});
        // StateService wraps the same collector service and event bus the collectors were added
        // to.
        StateService state = new StateService(sdk.provideCollectorService(), sdk.provideEventBusService());
        // start comes before the events are published and pause after them, so all four events
        // fall within one started period.
        state.start();

        sdk.provideEventBusService().publish(new ApplicationMaximizedEvent());
        // Element value masking is enabled above, so this value goes through the masking rules
        // before it is queued.
        FlutterClient.INSTANCE.onElementCollected(1, "card_number", 16.4, 120.8, 320.0, 48.0, "TextField", "4111 1111", System.currentTimeMillis());
        FlutterClient.INSTANCE.onKeyEventCollected(52, "card_number", "4", System.currentTimeMillis());
        FlutterClient.INSTANCE.onTouchCollected(1, "onTapDown", 40.7, 130.2, 0, "touch", 0.8, 4.0, 3.5, 0.0456, 0.8, System.currentTimeMillis());
        // Pausing before takeData means the queue is drained after collection for this round has
        // stopped.
        state.pause();

        ServerSession session = new ServerSession();
        String url = "http://127.0.0.1:8080/client/v3";
        // The queue is drained once, and the same text goes to the data, client flush and SDK
        // flush messages.
        String data = sdk.provideDataQueueService().takeData();
        // As in WupMessagesTest, the first true flag makes the start message carry "c" with the
        // "android" value and set server state parameters.
        print(new StartNewSessionWupMessage(1, "android", url, "customer-1", session, "session-1", "primary", true, null, true));
        // From this message on, the customer id is customer-2 and the message ids keep counting
        // up.
        print(new UpdateCsidWupMessage(2, "android", url, "customer-2", session, "session-1", "primary", null, true));
        print(new DataWupMessage(3, "android", url, "customer-2", session, "session-1", "primary", data, null, false));
        print(new ClientFlushDataWupMessage(4, "android", url, "customer-2", session, "session-1", "primary", data, null));
        print(new SDKFlushDataWupMessage(5, "android", url, "customer-2", session, "session-1", "primary", data, null));
        // stop ends the state service only after all five messages have been printed.
        state.stop();
    }

    /**
     * Writes one line per message: class simple name, id, session id, customer id labelled csid,
     * mandatory flag and params.
     */
    private static void print(WupMessage message) {
        System.out.println(message.getClass().getSimpleName() + " id=" + message.getMessageId() + " session="
                + message.getSessionId() + " csid=" + message.getCustomerId() + " mandatory=" + message.isMandatory()
                + " params=" + message.getParams());
    }
}
