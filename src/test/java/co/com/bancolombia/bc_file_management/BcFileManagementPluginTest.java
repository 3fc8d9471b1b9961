/*
 * Robolectric tests of the bc_file_management plugin driven through StartConsole.run. That call
 * takes a script of console commands (channel calls with JSON arguments, permission answers and
 * picks) and returns a transcript that the tests search. They check which picker each file type
 * opens, that picked files are copied into the cache and removed by clear, the error replies, and
 * the refusal when no activity is attached.
 */
package co.com.bancolombia.bc_file_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.com.bancolombia.personas.superapp.StartConsole;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BcFileManagementPluginTest {
    private static final String FM = "bc_file_management ";
    /**
     * Argument suffix for a single-selection call; FM plus a type plus SINGLE forms one call line.
     */
    private static final String SINGLE = " {\"allowMultipleSelection\":false}";

    @Test
    public void eachTypeOpensItsPicker() {
        // Audio, image and video need a "permission grant" step before their pick, while any,
        // custom, media and dir go straight to the picker.
        String out = StartConsole.run(FM + "any" + SINGLE, "pick", FM + "audio" + SINGLE, "permission grant", "pick",
                FM + "custom" + SINGLE, "pick", FM + "image" + SINGLE, "permission grant", "pick",
                FM + "video {\"allowMultipleSelection\":true}", "permission grant", "pick",
                FM + "media" + SINGLE, "pick", FM + "dir", "pick");
        // Prefix of the transcript line for a GET_CONTENT intent; each assertion then checks the
        // MIME type, extra types and multiple flag chosen for one file type.
        String content = "host: answering android.intent.action.GET_CONTENT ";
        assertTrue(out, out.contains(content + "type=*/* mimeTypes=null multiple=false\n" + FM + "any -> success null"));
        assertTrue(out, out.contains(content + "type=audio/* mimeTypes=null multiple=false"));
        assertTrue(out, out.contains(content + "type=*/* mimeTypes=null multiple=false\n" + FM + "custom -> success null"));
        assertTrue(out, out.contains(content + "type=image/* mimeTypes=null multiple=false"));
        assertTrue(out, out.contains(content + "type=video/* mimeTypes=null multiple=true"));
        assertTrue(out, out.contains(content + "type=*/* mimeTypes=[image/*, video/*] multiple=false"));
        assertTrue(out, out.contains("host: answering android.intent.action.OPEN_DOCUMENT_TREE"));
    }

    @Test
    public void pickedFilesAreCopiedAndClearEmptiesTheCache() throws Exception {
        File dir = Files.createTempDirectory("picked").toFile();
        File a = new File(dir, "a.txt");
        File b = new File(dir, "b.bin");
        Files.write(a.toPath(), "hello".getBytes());
        Files.write(b.toPath(), new byte[1234]);
        // The event stream is listened to first; then two files are picked for a multiple "any"
        // call, and the directory itself for "dir".
        String out = StartConsole.run("bc_file_management_event listen",
                FM + "any {\"allowMultipleSelection\":true}", "pick " + a + " " + b,
                FM + "dir", "pick " + dir);
        // The event stream sends true and then false during the pick.
        assertTrue(out, out.contains("dart <- bc_file_management_event event true\ndart <- bc_file_management_event event false"));
        // Sizes come from the files written above: 5 bytes for "hello" and 1234 zero bytes.
        assertTrue(out, out.contains("\"size\":5,\"name\":\"a.txt\""));
        assertTrue(out, out.contains("\"size\":1234,\"name\":\"b.bin\""));
        assertTrue(out, out.contains(FM + "dir -> success \"file://" + dir + "\""));
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "file_picker");
        // Each of the two picked files gets one cached copy, and the dir pick adds none.
        assertEquals(2, cache.list().length);

        out = StartConsole.run(FM + "clear");
        assertTrue(out, out.contains(FM + "clear -> success true"));
        // The clear command removes the whole file_picker directory, not just its contents.
        assertFalse(cache.exists());
    }

    @Test
    public void deniedPermissionAndBadCallsGetErrors() {
        String out = StartConsole.run(FM + "image" + SINGLE, "permission deny", FM + "image {}", FM + "bogus {}");
        // A denied permission fails the call with its own code, image with empty arguments fails
        // with "error", and an unknown type reports fileType as null.
        assertTrue(out, out.contains(FM + "image -> error [\"read_external_storage_denied\""));
        assertTrue(out, out.contains(FM + "image -> error [\"error\""));
        assertTrue(out, out.contains(FM + "bogus -> error [\"BcFileManagement\",\"fileType null\",null]"));
    }

    @Test
    public void anUnknownTypeLeavesThePickerToTheNextCall() throws Exception {
        File a = File.createTempFile("picked", ".txt");
        // The failed bogus call must not leave the picker busy: the next any call still answers
        // with the picked file.
        String out = StartConsole.run(FM + "bogus {}", FM + "any" + SINGLE, "pick " + a);
        assertTrue(out, out.contains(FM + "any -> success [{"));
        assertTrue(out, out.contains("\"name\":\"" + a.getName() + "\""));
    }

    @Test
    public void withoutAnActivityCallsAreRefused() {
        // A plugin added to a bare engine has no activity, so the call is answered once, with
        // no_activity and nothing else.
        BcFileManagementPlugin plugin = new BcFileManagementPlugin();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(plugin);
        List<Object> replies = new ArrayList<>();
        plugin.onMethodCall(new MethodCall("any", null), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        });
        assertEquals(List.of("no_activity"), replies);
    }
}
