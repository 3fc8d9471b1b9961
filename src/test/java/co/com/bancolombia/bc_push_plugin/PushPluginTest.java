/*
 * Robolectric tests of the push plugin through StartConsole scripts. They cover token requests and
 * their stream, local notifications with their channel and tap handling, bad calls, and how
 * incoming push broadcasts reach Dart depending on whether the screen is locked. The token a run
 * receives comes from the fcm.token system property, which the tests set and clear.
 */
package co.com.bancolombia.bc_push_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import co.com.bancolombia.personas.superapp.StartConsole;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushPluginTest {
    /**
     * Prefix that delivers a push as a broadcast of the messaging RECEIVE action; the JSON after
     * it is the message content.
     */
    private static final String RECEIVE = "broadcast com.google.android.c2dm.intent.RECEIVE ";

    @After
    public void clearToken() {
        // Cleared after each test so that a token set in one test cannot reach another test's
        // failure case.
        System.clearProperty("fcm.token");
    }

    @Test
    public void tokenGoesToTheTokenStreamOrFails() {
        System.setProperty("fcm.token", "run-token-1");
        String out = StartConsole.run("bc_push_token listen", "bc_push_plugin token");
        // The call answers tokenRequested at once, and the token itself arrives on the
        // bc_push_token stream.
        assertTrue(out, out.contains("bc_push_plugin token -> success \"tokenRequested\""));
        assertTrue(out, out.contains("dart <- bc_push_token event \"run-token-1\""));

        // With no token property, the same script gets an error event on the stream rather than a
        // failed call.
        System.clearProperty("fcm.token");
        out = StartConsole.run("bc_push_token listen", "bc_push_plugin token");
        assertTrue(out, out.contains("dart <- bc_push_token event error [\"Error\",\"Get Token Failed\",null]"));
    }

    @Test
    public void showNotificationPostsOnItsChannelAndATapGoesToDart() {
        String out = StartConsole.run(
                "bc_push_plugin showNotification {\"title\":\"Pay\",\"body\":\"Due today\",\"channelId\":\"bills\",\"channelName\":\"Bills\",\"importance\":4}",
                "tap");
        assertTrue(out, out.contains("bc_push_plugin showNotification -> success \"notificationShowed\""));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals("Bills", manager.getNotificationChannel("bills").getName());
        // Importance 4 in the arguments maps to IMPORTANCE_HIGH, which has that value.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("bills").getImportance());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("Pay", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The tap reaches Dart as handleBackgroundAction with actionType open and the
        // notification's data as nested, escaped JSON.
        assertTrue(out, out.contains("dart <- bc_push_plugin handleBackgroundAction \"{\\\"actionType\\\":\\\"open\\\","
                + "\\\"notificationData\\\":\\\"{\\\\\\\"title\\\\\\\":\\\\\\\"Pay\\\\\\\""));
    }

    @Test
    public void badCallsGetErrorsOrNotImplemented() {
        // showNotification without arguments is an error, and an unknown method name is not
        // implemented.
        String out = StartConsole.run("bc_push_plugin showNotification", "bc_push_plugin unknown");
        assertTrue(out, out.contains("bc_push_plugin showNotification -> error [\"error\""));
        assertTrue(out, out.contains("bc_push_plugin unknown -> not implemented"));
    }

    @Test
    public void messageGoesToTheStreamInForegroundAndToABackgroundEngineWhenLocked() {
        String message = "{\"google.message_id\":\"m1\",\"gcm.notification.title\":\"Hi\",\"gcm.notification.body\":\"B\",\"k\":\"v\"}";
        // The first message arrives in the foreground while the stream is listened to, and after
        // lock the second goes to a background engine. The third has no google.message_id and must
        // not be delivered.
        String out = StartConsole.run("bc_push_message listen", RECEIVE + message, "lock", RECEIVE + message,
                RECEIVE + "{\"k\":\"no id\"}");
        // The foreground event carries the title, the body and the remaining keys as a nested data
        // JSON string.
        assertTrue(out, out.contains("dart <- bc_push_message event "
                + "\"{\\\"title\\\":\\\"Hi\\\",\\\"body\\\":\\\"B\\\",\\\"data\\\":\\\"{\\\\\\\"k\\\\\\\":\\\\\\\"v\\\\\\\"}\\\"}\""));
        assertTrue(out, out.contains("dart <- bc_push_plugin handleBackgroundMessage \"{\\\"title\\\":\\\"Hi\\\""));
        assertFalse(out, out.contains("no id"));
    }
}
