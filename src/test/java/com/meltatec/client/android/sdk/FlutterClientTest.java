/*
 * Feeds a fixed set of Flutter element, element event, key and touch callbacks into FlutterClient
 * after resetting the SDK with given masking settings, then checks the queued arrays.
 * feedFlutterEvents completes the settings JSON, runs module discovery, starts collectors, sends
 * the events plus any extra runnables, stops collectors and returns the queue. The tests cover
 * value and coordinate masking, per-element mask and exempt lists, a dropped hover touch and a key
 * with no character.
 */
package com.meltatec.client.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.meltatec.client.android.sdk.core.externalModules.ExternalModuleUtils;
import com.meltatec.client.android.sdk.core.externalModules.ExternalModulesDiscoveryService;
import com.meltatec.client.android.sdk.di.SdkInjector;
import com.meltatec.client.android.sdk.uiFrameworks.flutter.FlutterClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterClientTest {
    /**
     * An unclosed JSON prefix with every Flutter collector on; the caller's settings and "}"
     * complete it.
     */
    private static final String FLUTTER_ON = "{\"isElementsEvents\":true,\"isKeyEvents\":true,\"isTouchEvents\":true,";

    private static JSONObject feedFlutterEvents(String settings, Runnable... more) throws Exception {
        SdkInjector injector = SdkTestSupport.reset(FLUTTER_ON + settings + "}");
        // Module discovery runs before the collectors are started.
        new ExternalModulesDiscoveryService(new ExternalModuleUtils()).loadAndInitializeModules();
        injector.provideCollectorService().startCollectors();
        FlutterClient client = FlutterClient.INSTANCE;
        // The element "pin" has fractional geometry and the value "Ab12"; the button below has
        // whole numbers.
        client.onElementCollected(1, "pin", 12.9, 40.2, 200.7, 48.0, "TextField", "Ab12", 1000L);
        client.onElementCollected(2, "ok", 0, 0, 80, 40, "Button", "Accept", 1001L);
        client.onElementEventCollected(1, "pin", "focus", "Ab12", 1002L);
        client.onKeyEventCollected(50, "pin", "7", 1003L);
        // A tap from a touch pointer, with fractional position and size values.
        client.onTouchCollected(3, "onTapDown", 15.6, 30.2, 1, "touch", 0.5, 2.0, 1.0, 0.123456, 0.5, 1004L);
        // A hover from a mouse pointer.
        client.onTouchCollected(4, "onHover", 1, 1, 1, "mouse", 0, 0, 0, 0, 0, 1005L);
        // Extra events run after the fixed ones and before collectors stop, so they are queued
        // too.
        for (Runnable events : more) {
            events.run();
        }
        injector.provideCollectorService().stopCollectors();
        return SdkTestSupport.takeQueued();
    }

    @Test
    public void flutterEventsAreQueuedMasked() throws Exception {
        JSONObject data = feedFlutterEvents("\"enableElementValuesMasking\":true,\"enableCoordinatesMasking\":true");

        JSONArray elements = data.getJSONArray("FlutterElements");
        // With masking on, upper-case letters become A, lower-case become a and digits become 1,
        // so "Ab12" becomes "Aa11". Column 6 still reads 200 as an int.
        assertEquals("Aa11", elements.getJSONArray(0).getString(15));
        assertEquals(200, elements.getJSONArray(0).getInt(6));
        // A button keeps no value at all.
        assertEquals("", elements.getJSONArray(1).getString(15));
        JSONArray focus = data.getJSONArray("FlutterElementEvents").getJSONArray(0);
        assertEquals("Aa11", focus.getString(8));
        // The focus event's column 4 reads 0 with coordinate masking on.
        assertEquals(0, focus.getInt(4));
        JSONArray key = data.getJSONArray("FlutterKeyEvents").getJSONArray(0);
        // The typed "7" is masked to "1", and column 2 holds that character's code, 49.
        assertEquals("1", key.getString(6));
        assertEquals('1', key.getInt(2));
        // The hover is unsupported and dropped; the tap's place is masked and its size cut to 2 decimals.
        JSONArray touches = data.getJSONArray("FlutterTouchEvents");
        assertEquals(1, touches.length());
        assertEquals(0, touches.getJSONArray(0).getInt(5));
        assertEquals(0, touches.getJSONArray(0).getInt(6));
        // 0.123456 is cut to 0.12, compared with no tolerance.
        assertEquals(0.12, touches.getJSONArray(0).getDouble(10), 0.0);
    }

    @Test
    public void maskingSettingsDecideWhatIsSentInClear() throws Exception {
        // The mask list names another element only, so "pin" stays in clear and the tap's 15.6
        // reads 15.
        JSONObject clear = feedFlutterEvents("\"elementValuesMaskingList\":[\"other\"]");
        assertEquals("Ab12", clear.getJSONArray("FlutterElements").getJSONArray(0).getString(15));
        assertEquals("7", clear.getJSONArray("FlutterKeyEvents").getJSONArray(0).getString(6));
        assertEquals(15, clear.getJSONArray("FlutterTouchEvents").getJSONArray(0).getInt(5));

        // Listing "pin" masks it without the global flag.
        JSONObject listed = feedFlutterEvents("\"elementValuesMaskingList\":[\"pin\"]");
        assertEquals("Aa11", listed.getJSONArray("FlutterElements").getJSONArray(0).getString(15));

        // Global masking is on, but "pin" is exempt, so its key stays "7".
        JSONObject exempt = feedFlutterEvents("\"enableElementValuesMasking\":true,"
                + "\"elementValuesDisableMaskingList\":[\"pin\"]");
        assertEquals("7", exempt.getJSONArray("FlutterKeyEvents").getJSONArray(0).getString(6));

        // With the touch flag off the touch collector never starts.
        JSONObject noTouch = feedFlutterEvents("\"isTouchEvents\":false");
        assertFalse(noTouch.has("FlutterTouchEvents"));
    }

    @Test
    public void backspaceWithNoCharacterIsQueuedAsCharEight() throws Exception {
        // Key code 67 with an empty character string is fed as an extra event.
        JSONObject data = feedFlutterEvents("\"elementValuesMaskingList\":[\"other\"]",
                () -> FlutterClient.INSTANCE.onKeyEventCollected(67, "pin", "", 1006L));

        JSONArray keys = data.getJSONArray("FlutterKeyEvents");
        assertEquals(2, keys.length());
        // That second key event is queued with character code 8.
        assertEquals(8, keys.getJSONArray(1).getInt(2));
    }
}
