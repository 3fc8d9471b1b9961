/*
 * Sends commands over the dynatrace_flutter_plugin/dynatrace channel and checks either the replies
 * or the calls the agent recorded. Dynatrace.records() keeps every call made in the process, so a
 * test compares only the entries added after it started. The third test builds a second engine,
 * registers the plugins on it, destroys the activity's engine, and then sends a command through
 * the second engine's executor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import co.com.bancolombia.personas.superapp.MainActivity;
import co.com.bancolombia.personas.superapp.StartConsole;
import com.dynatrace.android.agent.Dynatrace;
import io.flutter.console.DartConsole;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugins.GeneratedPluginRegistrant;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DynatracePluginTest {
    private static final String DT = "dynatrace_flutter_plugin/dynatrace ";

    @Test
    public void callsReachTheAgent() {
        // The record list grows across tests, so its size is taken first and only later entries
        // are compared.
        int before = Dynatrace.records().size();
        String out = StartConsole.run(DT + "start {\"applicationId\":\"app-1\"}",
                DT + "enterAction {\"name\":\"Login\",\"key\":\"k1\"}",
                DT + "reportStringValue {\"key\":\"k1\",\"valueName\":\"step\",\"value\":\"otp\"}",
                DT + "leaveAction {\"key\":\"k1\"}", DT + "identifyUser {\"user\":\"ana\"}",
                DT + "reportError {\"errorName\":\"timeout\",\"errorCode\":408}", DT + "endSession");
        assertTrue(out, out.contains(DT + "endSession -> success null"));
        List<String> records = Dynatrace.records();
        // The action key k1 is resolved to the action's name, so the value is reported as "Login
        // step=otp"; start records the package name and the config map, and endSession is recorded
        // as endVisit.
        assertEquals(List.of("startup co.com.bancolombia.personas.superapp {applicationId=app-1}", "enterAction Login",
                "reportValue Login step=otp", "leaveAction Login", "identifyUser ana", "reportError timeout 408",
                "endVisit"), records.subList(before, records.size()));
    }

    @Test
    public void badCallsGetTheHandlersErrors() {
        String out = StartConsole.run(DT + "enterAction {\"key\":\"k1\"}", DT + "leaveAction {\"key\":\"nope\"}",
                DT + "reportError {\"errorName\":\"x\"}", DT + "unknown");
        // A missing argument is named in the error message, and an unknown action key is reported
        // with the key.
        assertTrue(out, out.contains(DT + "enterAction -> error [\"dynatrace_missing_argument\",\"Missing argument: name\",null]"));
        assertTrue(out, out.contains(DT + "leaveAction -> error [\"dynatrace_no_action\",\"No open action for key nope\",null]"));
        assertTrue(out, out.contains(DT + "reportError -> error [\"dynatrace_missing_argument\",\"Missing argument: errorCode\",null]"));
        assertTrue(out, out.contains(DT + "unknown -> not implemented"));
    }

    @Test
    public void destroyingOneEngineLeavesAnotherEnginesChannelHandled() {
        // The console writes its replies into this buffer, so the test can read them back.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DartConsole console = new DartConsole(new PrintStream(bytes, true));
        DartExecutor.setDartSide(console);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        FlutterEngine second = new FlutterEngine(RuntimeEnvironment.getApplication());
        GeneratedPluginRegistrant.registerWith(second);
        first.destroy();
        // The host sends the command to the second engine's executor and idles the main looper so
        // the reply is printed; back does nothing here.
        console.handle(DT + "start {\"applicationId\":\"app-2\"}", new DartConsole.Host() {
            @Override
            public DartExecutor engine() {
                return second.getDartExecutor();
            }

            @Override
            public void back() {
            }

            @Override
            public void idle() {
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
        assertTrue(bytes.toString(), bytes.toString().contains(DT + "start -> success null"));
    }
}
