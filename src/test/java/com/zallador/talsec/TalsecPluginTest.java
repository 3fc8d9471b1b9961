/*
 * Runs the app's MainActivity under Robolectric with a DartConsole installed as the Dart side.
 * Tests send plugin channel commands as text lines and read back the lines the console prints.
 * Before each test, ADB is switched on in the settings, the console is installed and the activity
 * is built. dart() then feeds the lines and drains the main looper before reading the output. The
 * tests check that start reports the adbEnabled threat, that pausing sends a background event and
 * holds threats back until resume, and that SecurityEventReceiver acts only on matching broadcast
 * extras.
 */
package com.zallador.talsec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import co.com.bancolombia.personas.superapp.MainActivity;
import io.flutter.console.DartConsole;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.ActivityTracker;
import unnamed.ReceiverConfig;
import unnamed.SecurityEventReceiver;
import unnamed.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class TalsecPluginTest {
    /**
     * Collects everything the console prints; dart() resets it so each call returns only its own
     * output.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    /**
     * Autoflush is on, so printed lines reach the buffer at once.
     */
    private final DartConsole console = new DartConsole(new PrintStream(bytes, true));
    private ActivityController<MainActivity> controller;
    private DartConsole.Host host;

    @Before
    public void start() {
        // The host state the checks read: adb switched on in the device settings.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        DartExecutor.setDartSide(console);
        // setup() takes the activity through create, start and resume, so ActivityTracker already
        // reports resumed when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Hands the console the current activity's engine executor on every call, ignores back,
        // and drains the main looper when asked to idle.
        host = new DartConsole.Host() {
            @Override
            public DartExecutor engine() {
                return controller.get().getFlutterEngine().getDartExecutor();
            }

            @Override
            public void back() {
            }

            @Override
            public void idle() {
                shadowOf(Looper.getMainLooper()).idle();
            }
        };
    }

    /**
     * Lines are handled in order; the looper is then drained so replies and events posted to the
     * main thread are printed before the output is read.
     */
    private String dart(String... lines) {
        bytes.reset();
        for (String line : lines) {
            console.handle(line, host);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return bytes.toString();
    }

    @Test
    public void threatFoundOnTheHostReachesDart() {
        // start succeeds with null and the threat from the ADB setting reaches the threats stream;
        // stop has no handler.
        String out = dart("talsec/threats listen", "talsec/methods start", "talsec/methods stop");
        assertTrue(out, out.contains("talsec/methods start -> success null"));
        assertTrue(out, out.contains("dart <- talsec/threats event \"adbEnabled\""));
        assertTrue(out, out.contains("talsec/methods stop -> not implemented"));
    }

    @Test
    public void pauseReachesTrackersAndBroadcastsBackgroundAndThreatsWaitForResume() {
        // Both streams listen first, so events posted later have somewhere to go.
        dart("talsec/events listen", "talsec/threats listen");
        assertTrue(ActivityTracker.INSTANCE.isResumed());

        // While paused, start yields a BG event on the events stream, but the adbEnabled threat is
        // held back.
        controller.pause();
        String paused = dart("talsec/methods start");
        assertTrue(paused, paused.contains("dart <- talsec/events event \"BG\""));
        assertFalse(paused, paused.contains("talsec/threats event"));
        assertFalse(ActivityTracker.INSTANCE.isResumed());

        // resume() goes through the controller, not dart(), so the buffer is cleared and the
        // looper drained by hand.
        bytes.reset();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bytes.toString(), bytes.toString().contains("dart <- talsec/threats event \"adbEnabled\""));
        assertTrue(ActivityTracker.INSTANCE.isResumed());
    }

    @Test
    public void receiverHandlesCommandMessageAndOnlyTheMatchingClose() {
        Context context = RuntimeEnvironment.getApplication();
        // Records every listener and callback call in order.
        List<String> calls = new ArrayList<>();
        ServiceController listener = new ServiceController() {
            public void onStarted() { calls.add("started"); }
            public void onStopped() { calls.add("stopped"); }
            public void onCommand() { calls.add("command"); }
            public void onMessage(String message) { calls.add("message " + message); }
        };
        // Only the first "resumed" is removed below, and remove does nothing if there is none, so
        // this callback may fire at most once without failing the test.
        ReceiverConfig.Callback callback = () -> calls.add("resumed");
        SecurityEventReceiver receiver = new SecurityEventReceiver(context, listener, callback);
        // Adds "started".
        receiver.startMonitoring(context);
        // Only the expected command counts; "other" adds nothing.
        send(context, SecurityEventReceiver.EXTRA_COMMAND, "other");
        send(context, SecurityEventReceiver.EXTRA_COMMAND, SecurityEventReceiver.EXPECTED_COMMAND);
        send(context, SecurityEventReceiver.EXTRA_MESSAGE, "m");
        // A close with a different value leaves the receiver registered; only "411D" unregisters
        // it and adds "stopped".
        send(context, SecurityEventReceiver.EXTRA_CLOSE, "other");
        assertTrue(receiver.registered);
        send(context, SecurityEventReceiver.EXTRA_CLOSE, "411D");
        assertFalse(receiver.registered);
        // Sent after unregistering, so no message is recorded.
        send(context, SecurityEventReceiver.EXTRA_MESSAGE, "after close");
        calls.remove("resumed");
        assertEquals(List.of("started", "command", "message m", "stopped"), calls);
    }

    /**
     * setPackage limits the broadcast to the app's own package; idling the looper runs the
     * receiver before the next send.
     */
    private static void send(Context context, String extra, String value) {
        context.sendBroadcast(new Intent(SecurityEventReceiver.FILTER_ACTION).setPackage(context.getPackageName())
                .putExtra(extra, value));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
