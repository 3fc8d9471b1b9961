/*
 * Checks one run of the on-demand collectors with the listed device, OS, hardware and library
 * features switched on and the source feature off. The test resets the shared SDK with that
 * configuration, builds a live activity for the display value and registers twelve collectors. It
 * then triggers one run, drains the queue and flattens its static_fields pairs with staticFields,
 * so each value can be compared with what Build, the runtime and the activity report.
 */
package com.meltatec.client.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import com.meltatec.client.android.sdk.collection.collectors.device.fingerprint.DeviceFingerprintCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.hardware.DeviceHardwareCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.manufacturer.DeviceManufacturerCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.product.DeviceProductCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.DeviceCoresCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplayCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.MemoryCollector;
import com.meltatec.client.android.sdk.collection.collectors.library.LibraryVersionCollector;
import com.meltatec.client.android.sdk.collection.collectors.library.SourceCollector;
import com.meltatec.client.android.sdk.collection.collectors.os.ClientPlatformCollector;
import com.meltatec.client.android.sdk.collection.collectors.os.OSCollector;
import com.meltatec.client.android.sdk.core.device.HardwareService;
import com.meltatec.client.android.sdk.di.SdkInjector;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDemandCollectorsTest {

    /**
     * Turns the static_fields array of [name, value] pairs into a map keyed by name; for
     * [["os","13"],["cores",8]] it gives {os=13, cores=8}. A repeated name keeps the later value,
     * because HashMap.put overwrites, and any element past index 1 in a pair is ignored.
     */
    static Map<String, Object> staticFields(JSONArray items) throws Exception {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < items.length(); i++) {
            fields.put(items.getJSONArray(i).getString(0), items.getJSONArray(i).get(1));
        }
        return fields;
    }

    @Test
    public void enabledOnDemandCollectorsQueueTheHostDeviceValues() throws Exception {
        // Reset comes first because the injector is shared by the whole process. The source flag
        // is written as false explicitly, on top of reset, which already writes false for every
        // ConfigKeys name.
        SdkInjector injector = SdkTestSupport.reset("{\"enableDeviceModelFeature\":true,"
                + "\"enableDeviceManufacturerFeature\":true,\"enableDeviceFingerprintFeature\":true,"
                + "\"enableDeviceHardwareFeature\":true,\"enableDeviceProductFeature\":true,"
                + "\"enableOSVersionFeature\":true,\"enablePlatformFeature\":true,\"enableCoresFeature\":true,"
                + "\"enableMemoryFeature\":true,\"enableDisplayFeature\":true,\"enableVersionFeature\":true,"
                + "\"enableSourceFeature\":false}");
        BuildInfo buildInfo = injector.provideBuildInfo();
        HardwareService hardware = new HardwareService(RuntimeEnvironment.getApplication());
        // The activity is set up and stored in the activity cache before DisplayCollector is built
        // over that cache, so the display value can be checked against this activity's display
        // metrics.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        injector.provideActivityCache().set(activity);
        // SourceCollector is registered even though its flag is off, so the assertion at the end
        // shows the run skipping it because of the flag and not because it is absent.
        SdkTestSupport.register(new DeviceModelCollector(buildInfo), new DeviceManufacturerCollector(buildInfo),
                new DeviceFingerprintCollector(buildInfo), new DeviceHardwareCollector(buildInfo),
                new DeviceProductCollector(buildInfo), new OSCollector(buildInfo), new ClientPlatformCollector(buildInfo),
                new DeviceCoresCollector(hardware), new MemoryCollector(hardware),
                new DisplayCollector(injector.provideActivityCache()), new LibraryVersionCollector("3.5.0"),
                new SourceCollector("flutter"));

        // One run only; takeQueued below parses the drained queue text as a JSON object and reads
        // its static_fields array.
        injector.provideCollectorService().runOnDemandCollectors();

        Map<String, Object> fields = staticFields(SdkTestSupport.takeQueued().getJSONArray("static_fields"));
        assertEquals(Build.MODEL, fields.get("device_model"));
        assertEquals(Build.MANUFACTURER, fields.get("device_manufacturer"));
        assertEquals(Build.FINGERPRINT, fields.get("device_fingerprint"));
        assertEquals(Build.HARDWARE, fields.get("device_hardware"));
        assertEquals(Build.PRODUCT, fields.get("device_product"));
        assertEquals(Build.VERSION.RELEASE, fields.get("os"));
        // assertEquals boxes the int, so the queued cores value must equal it as an Integer; a
        // Long or a string would fail here.
        assertEquals(Runtime.getRuntime().availableProcessors(), fields.get("cores"));
        assertEquals("3.5.0", fields.get("version_client"));
        // The display entry is a JSON array; only its element at index 1 is checked, against the
        // activity's width in pixels.
        JSONArray display = (JSONArray) fields.get("display");
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, display.getInt(1));
        // These two are checked only for presence, not for a value.
        assertTrue(fields.containsKey("client_platform"));
        assertTrue(fields.containsKey("device_memory"));
        // The source flag is off, so the source is not collected.
        assertFalse(fields.containsKey("device_source"));
    }
}
