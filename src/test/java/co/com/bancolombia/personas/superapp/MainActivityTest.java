/*
 * Checks MainActivity under Robolectric. It verifies that the engine it creates has the listed
 * plugins registered. It also checks back-press handling through the Dart console on the
 * back-button channel: the activity sends onBackPressed to Dart and finishes only after Dart's
 * sendResponseBackButton reply carries routeCanPop true.
 */
package co.com.bancolombia.personas.superapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.plugins.PluginRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Channel name, used as the first word of console lines "<channel> <method> [json]".
     */
    private static final String BACK = "co.com.bancolombia.personas.superapp/bc_app_back_pressed_button";

    @Test
    public void everyPluginIsRegisteredOnTheActivityEngine() {
        // setup() takes the activity through create, start and resume, so its Flutter engine
        // exists when the plugins are read.
        PluginRegistry plugins = Robolectric.buildActivity(MainActivity.class).setup().get()
                .getFlutterEngine().getPlugins();
        assertTrue(plugins.has(unnamed.DetectIdPlugin.class));
        assertTrue(plugins.has(unnamed.DeviceInfoPlugin.class));
        assertTrue(plugins.has(com.zallador.talsec.TalsecPlugin.class));
        assertTrue(plugins.has(unnamed.DynatracePlugin.class));
        assertTrue(plugins.has(unnamed.NfcPlugin.class));
        assertTrue(plugins.has(unnamed.ScannerPlugin.class));
        assertTrue(plugins.has(co.com.bancolombia.bc_push_plugin.PushPlugin.class));
        assertTrue(plugins.has(co.com.bancolombia.bc_file_management.BcFileManagementPlugin.class));
    }

    @Test
    public void backFinishesOnlyWhenDartSaysTheRouteCanPop() {
        String popped = StartConsole.run("back", BACK + " sendResponseBackButton {\"routeCanPop\":true}");
        assertTrue(popped, popped.contains("dart <- " + BACK + " onBackPressed null"));
        assertTrue(popped, popped.contains("activity finishing"));

        // Two cases that must not finish: routeCanPop false, and then a reply with no arguments at
        // all.
        String kept = StartConsole.run("back", BACK + " sendResponseBackButton {\"routeCanPop\":false}", "back",
                BACK + " sendResponseBackButton");
        assertTrue(kept, kept.contains("dart <- " + BACK + " onBackPressed null"));
        assertFalse(kept, kept.contains("activity finishing"));
    }

    @Test
    public void dartsBackResponseIsAnswered() {
        String out = StartConsole.run("back", BACK + " sendResponseBackButton {\"routeCanPop\":false}");
        // The console prints the host's reply to Dart's call as "-> success null".
        assertTrue(out, out.contains(BACK + " sendResponseBackButton -> success null"));
    }
}
