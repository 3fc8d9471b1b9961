package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import authserver.AuthServer;
import authserver.Enrolment;
import co.com.bancolombia.personas.superapp.StartConsole;
import java.lang.reflect.Constructor;
import java.util.Map;
import com.selrelix.didm_auth.DetectID;
import com.selrelix.selrelix_sdk.data.device.provider.PushNotificationProvider;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The bc_detectid_plugin jobs through the channel, against the auth server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetectIdPluginTest extends FreshSdkTestBase {
    /**
     * The trailing space separates the channel from the method name; reply lines in the output
     * begin with this same prefix and method, followed by " -> ".
     */
    private static final String CH = "bc_detectid_plugin ";

    /**
     * Each call asks the server for a new enrolment URL, so every enrol() adds one more account;
     * the URL is quoted as the command's argument.
     */
    private static String enrol() {
        return CH + "enrollToDID \"" + server.newEnrolmentUrl() + "\"";
    }

    /**
     * Collects, in output order, the text after " -> " on every line for this method, ending each
     * with a newline. For example, two lines answering "success 0" and "success 1" give "success
     * 0\nsuccess 1\n", and no match gives an empty string. Pattern.quote keeps the prefix literal,
     * and " -> " must follow the method directly, so "getAccounts" does not match getAccountsSize
     * lines.
     */
    private static String reply(String output, String method) {
        Matcher m = Pattern.compile(Pattern.quote(CH + method) + " -> (.*)").matcher(output);
        StringBuilder replies = new StringBuilder();
        while (m.find()) {
            replies.append(m.group(1)).append('\n');
        }
        return replies.toString();
    }

    @Test
    public void enrollToDidRegistersWithTheServerAndRejectsBadUrls() {
        String url = server.newEnrolmentUrl();
        // The same URL twice, then the registration path with no code, then a URL on port 1 of the
        // loopback address; the replies expected are success "200", then the error codes "404",
        // "1" and "99".
        String out = StartConsole.run(CH + "enrollToDID \"" + url + "\"",
                CH + "enrollToDID \"" + url + "\"",
                CH + "enrollToDID \"" + server.baseUrl() + AuthServer.REGISTRATION_PATH + "\"",
                CH + "enrollToDID \"http://127.0.0.1:1" + AuthServer.REGISTRATION_PATH + "?code=x\"");
        String[] replies = reply(out, "enrollToDID").split("\n");
        assertEquals(out, "success \"200\"", replies[0]);
        // The enrolment code is whatever follows "code=" (five characters) in the URL; the
        // server's record for that code must be marked registered.
        assertTrue(server.enrolment(url.substring(url.indexOf("code=") + 5)).registered);
        assertTrue(out, replies[1].startsWith("error [\"404\""));
        assertTrue(out, replies[2].startsWith("error [\"1\""));
        assertTrue(out, replies[3].startsWith("error [\"99\""));
    }

    @Test
    public void getAccountsSizeCountsEachEnrolment() {
        // The count is asked before any enrolment and after each of two, so the replies step 0, 1,
        // 2.
        String out = StartConsole.run(CH + "getAccountsSize", enrol(), CH + "getAccountsSize", enrol(), CH + "getAccountsSize");
        assertEquals(out, "success 0\nsuccess 1\nsuccess 2\n", reply(out, "getAccountsSize"));
    }

    @Test
    public void existsAccountsAfterEnrolment() {
        String out = StartConsole.run(CH + "existsAccounts", enrol(), CH + "existsAccounts");
        assertEquals(out, "success false\nsuccess true\n", reply(out, "existsAccounts"));
    }

    @Test
    public void getAccountsListsTheServersAccount() {
        String out = StartConsole.run(enrol(), CH + "getAccounts");
        String accounts = reply(out, "getAccounts");
        assertTrue(out, accounts.contains("\"organizationName\":\"Selrelix Bank\""));
        assertTrue(out, accounts.contains("\"activeOTPAuth\":true"));
    }

    @Test
    public void getOrganizationNameOfAnIndex() {
        // Only index 0 exists after one enrolment, so index 3 must answer with an error.
        String out = StartConsole.run(enrol(), CH + "getOrganizationName 0", CH + "getOrganizationName 3");
        String[] replies = reply(out, "getOrganizationName").split("\n");
        assertEquals(out, "success \"Selrelix Bank\"", replies[0]);
        assertTrue(out, replies[1].startsWith("error"));
    }

    @Test
    public void getRegistrationDateOfAnIndexAndOutOfRange() {
        long before = System.currentTimeMillis();
        String out = StartConsole.run(enrol(), CH + "getRegistrationDate 0", CH + "getRegistrationDate 1");
        String[] replies = reply(out, "getRegistrationDate").split("\n");
        // The reply is "success" followed by the date, so dropping every non-digit leaves the
        // milliseconds; the value must fall between the clock readings taken before and after the
        // run.
        long date = Long.parseLong(replies[0].replaceAll("[^0-9]", ""));
        assertTrue(out, date >= before && date <= System.currentTimeMillis());
        // An out-of-range index reports the method name as its error code.
        assertTrue(out, replies[1].startsWith("error [\"getRegistrationDate\""));
    }

    @Test
    public void setAccountUsernameChangesLaterReplies() {
        // The argument is a JSON object naming the account's index and the new username;
        // getAccounts afterwards must show the new name.
        String out = StartConsole.run(enrol(), CH + "setAccountUsername {\"accountIndex\":0,\"username\":\"ana\"}",
                CH + "getAccounts");
        assertEquals(out, "success \"200\"\n", reply(out, "setAccountUsername"));
        assertTrue(out, reply(out, "getAccounts").contains("\"username\":\"ana\""));
    }

    @Test
    public void getAccountUsernameAndOutOfRange() {
        String out = StartConsole.run(enrol(), CH + "setAccountUsername {\"accountIndex\":0,\"username\":\"ana\"}",
                CH + "getAccountUsername 0", CH + "getAccountUsername 2");
        String[] replies = reply(out, "getAccountUsername").split("\n");
        assertEquals(out, "success \"ana\"", replies[0]);
        assertTrue(out, replies[1].startsWith("error"));
    }

    @Test
    public void existsAccountByUsernameGivesIndexOrMinusOne() {
        // Only the second account is named, so the lookup gives its index 1, and an unknown name
        // gives -1.
        String out = StartConsole.run(enrol(), enrol(), CH + "setAccountUsername {\"accountIndex\":1,\"username\":\"ana\"}",
                CH + "existsAccountByUsername \"ana\"", CH + "existsAccountByUsername \"bob\"");
        assertEquals(out, "success 1\nsuccess -1\n", reply(out, "existsAccountByUsername"));
    }

    @Test
    public void removeAccountLeavesTheOthers() {
        // After account 0 is removed, the account that was at index 1 moves to index 0, which the
        // username "kept" shows.
        String out = StartConsole.run(enrol(), enrol(), CH + "setAccountUsername {\"accountIndex\":1,\"username\":\"kept\"}",
                CH + "removeAccount 0", CH + "getAccountsSize", CH + "getAccountUsername 0");
        assertEquals(out, "success \"200\"\n", reply(out, "removeAccount"));
        assertEquals(out, "success 1\n", reply(out, "getAccountsSize"));
        assertEquals(out, "success \"kept\"\n", reply(out, "getAccountUsername"));
    }

    @Test
    public void getDeviceIdIsStableAndIsWhatTheServerReceived() {
        String url = server.newEnrolmentUrl();
        String out = StartConsole.run(CH + "getDeviceId", CH + "getDeviceId", CH + "enrollToDID \"" + url + "\"");
        String[] replies = reply(out, "getDeviceId").split("\n");
        // The device id exists before enrolment and stays the same across calls; it must match the
        // masked app instance id the server received when the device enrolled afterwards.
        assertEquals(out, replies[0], replies[1]);
        String id = server.enrolment(url.substring(url.indexOf("code=") + 5)).maskedAppInstanceId;
        assertEquals(out, "success \"" + id + "\"", replies[0]);
    }

    @Test
    public void initDidCompletes() {
        String out = StartConsole.run(enrol(), CH + "initDid");
        assertEquals(out, "success \"initialized\"\n", reply(out, "initDid"));
    }

    @Test
    public void unreadableDeviceUuidClearsOnlyTheSdksPreferences() {
        // Left on the device: the DSB's preferences, and a device UUID sealed under a key-store key now gone.
        Context app = RuntimeEnvironment.getApplication();
        // The DSB flag sits in a separate preferences file; the SDK's file holds a uuid value that
        // cannot be decrypted.
        app.getSharedPreferences("dsb_preferences", Context.MODE_PRIVATE).edit().putBoolean("face_down", true).commit();
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("uuid_fingerprint", "sealed-under-a-lost-key").commit();
        String out = StartConsole.run(CH + "getAccountsSize");
        assertEquals(out, "success 0\n", reply(out, "getAccountsSize"));
        assertFalse(app.getSharedPreferences("preferences", Context.MODE_PRIVATE).contains("uuid_fingerprint"));
        assertTrue(app.getSharedPreferences("dsb_preferences", Context.MODE_PRIVATE).getBoolean("face_down", false));
    }

    @Test
    public void encryptedPreferencesGetAllKeepsEachValuesType() throws Exception {
        // The platform key store is not here, so the SDK's encrypted preferences are built on a plain AES key.
        Constructor<EncryptedPreferences> make = EncryptedPreferences.class.getDeclaredConstructor(SharedPreferences.class, SecretKey.class);
        // The constructor is not public, so it is opened by reflection; it is given a fixed
        // 32-byte AES key in place of a key-store key.
        make.setAccessible(true);
        SharedPreferences prefs = make.newInstance(RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferences_encrypted", Context.MODE_PRIVATE), new SecretKeySpec(new byte[32], "AES"));
        prefs.edit().putString("name", "x").putInt("tries", 3).putLong("since", 9L).putFloat("ratio", 0.5f)
                .putBoolean("active", true).commit();
        Map<String, ?> all = prefs.getAll();
        assertEquals("x", all.get("name"));
        // getAll must return each value boxed as the type it was stored with: Integer, Long, Float
        // and Boolean, not strings.
        assertEquals(3, all.get("tries"));
        assertEquals(9L, all.get("since"));
        assertEquals(0.5f, all.get("ratio"));
        assertEquals(true, all.get("active"));
    }

    @Test
    public void accountWhoseUpdateTheServerRefusedIsSentAgainWithThePendingOnes() {
        // AsyncTask work then runs on the calling thread, so the server's update count is final by
        // the time each call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String url = server.newEnrolmentUrl();
        StartConsole.run(CH + "enrollToDID \"" + url + "\"");
        Enrolment enrolment = server.enrolment(url.substring(url.indexOf("code=") + 5));
        PublicKey deviceKey = enrolment.deviceKey;
        // A key the device's signature does not match: the server answers the update with "99".
        enrolment.deviceKey = enrolment.serverKeys.getPublic();
        Context app = RuntimeEnvironment.getApplication();
        DetectID.sdk(app).receivePushServiceId("new-push-token", PushNotificationProvider.FIREBASE);
        // The refused update is not counted, so the account stays pending.
        assertEquals(0, enrolment.updates);

        enrolment.deviceKey = deviceKey;
        // What the SDK's start runs after its refresh: the accounts still pending are sent again.
        ComponentProvider3.getInstance(app).getInboxManager().reset();
        // With the real device key restored, the pending account is sent again and counted once.
        assertEquals(1, enrolment.updates);
    }

    @Test
    public void enrolmentRegistersA2048BitDeviceKey() {
        String url = server.newEnrolmentUrl();
        StartConsole.run(CH + "enrollToDID \"" + url + "\"");
        Enrolment enrolment = server.enrolment(url.substring(url.indexOf("code=") + 5));
        // The cast fails unless the registered key is RSA; its modulus must be 2048 bits long.
        assertEquals(2048, ((RSAPublicKey) enrolment.deviceKey).getModulus().bitLength());
    }
}
