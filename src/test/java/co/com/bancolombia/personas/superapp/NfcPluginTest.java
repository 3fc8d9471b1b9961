/*
 * Drives the metro NFC plugin through the Dart console, with a simulated card reader and a local
 * MetroBackend. Each run sets the reader state ("on", "off" or "absent") and the card at the
 * reader, then StartConsole.run plays the lines. The test searches the printed output for method
 * replies and for calls sent to Dart. A backend started in a test is stopped in @After.
 */
package co.com.bancolombia.personas.superapp;

import static org.junit.Assert.assertTrue;

import java.util.Map;
import metro.CardReaderField;
import metro.MetroBackend;
import metro.MetroCard;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The metro plugin (unnamed.NfcPlugin, channel bc_sdk_metro_plugin) from the start, with a card at the reader. */
@RunWith(RobolectricTestRunner.class)
public class NfcPluginTest {
    /**
     * Trailing space so that appending a method name gives "bc_sdk_metro_plugin <method>".
     */
    private static final String NFC = "bc_sdk_metro_plugin ";
    private MetroBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    private String run(String nfc, MetroCard card, String... lines) {
        // The reader and card are set before the console starts the activity.
        CardReaderField.setUp(nfc, card);
        return StartConsole.run(lines);
    }

    /**
     * Builds the startSession call that points the plugin at the given backend base URL; the JSON
     * key is kept as the plugin reads it.
     */
    private String session(String url) {
        return NFC + "Nfc#startSession {\"urlEnviroment\":\"" + url + "\"}";
    }

    private static void assertHas(String out, String expected) {
        assertTrue(out, out.contains(expected));
    }

    @Test
    public void readsTheCardsBalanceAndCreditsThePendingTopUp() throws Exception {
        // The backend has a pending top-up of 5000 for the card number used below.
        backend = new MetroBackend(0, Map.of("1234567890123456", 5000));
        String out = run("on", new MetroCard("1234567890123456", 25000), NFC + "getNFCAvailability",
                NFC + "getNFCState", session(backend.url()), NFC + "readAmountBalance", NFC + "accreditBalance");
        assertHas(out, NFC + "getNFCAvailability -> success true");
        assertHas(out, NFC + "getNFCState -> success true");
        assertHas(out, "dart <- " + NFC + "nfcState \"nfc_tag_discovered\"");
        // The balance goes to Dart as a string of escaped JSON, so quotes inside it are matched as
        // backslash-quote in the printed line.
        assertHas(out, "dart <- " + NFC + "readAmountBalance \"{\\\"civicNumber\\\":\\\"1234567890123456\\\","
                + "\\\"civicBalance\\\":\\\"25000\\\",\\\"updateMessages\\\":[\\\"Tienes una recarga pendiente por $5.000\\\"]");
        assertHas(out, "dart <- " + NFC + "acreditBalance \"{\\\"civicNumber\\\":\\\"1234567890123456\\\","
                + "\\\"newMessage\\\":\\\"Recarga exitosa\\\",\\\"showTotal\\\":true,\\\"adjustedBalance\\\":\\\"5000\\\"");
        // After crediting, the balance is 25000 + 5000 = 30000.
        assertHas(out, "\\\"civicBalance\\\":\\\"30000\\\"}\"");
    }

    @Test
    public void negativeBalanceBecomesAMinusAndNoTopUpCreditsNothing() throws Exception {
        // An empty map means no top-up is pending for any card.
        backend = new MetroBackend(0, Map.of());
        String out = run("on", new MetroCard("77", -1250), session(backend.url()), NFC + "readAmountBalance",
                NFC + "accreditBalance");
        // A negative balance keeps its minus sign: -1250 reads back as "-1250".
        assertHas(out, "\\\"civicNumber\\\":\\\"77\\\",\\\"civicBalance\\\":\\\"-1250\\\"");
        // With nothing pending, the credit reports showTotal false and an adjusted balance of 0.
        assertHas(out, "\\\"showTotal\\\":false,\\\"adjustedBalance\\\":\\\"0\\\"");
    }

    @Test
    public void offAbsentNoTagAndNoBackendGiveThePluginsReplies() {
        // "off": the reader exists but is disabled, so reads and credits fail with code 403.
        String off = run("off", null, NFC + "getNFCState", NFC + "readAmountBalance", NFC + "accreditBalance");
        assertHas(off, NFC + "getNFCState -> success false");
        assertHas(off, NFC + "readAmountBalance -> error [\"403\",\"NFC not available or disabled\",null]");
        assertHas(off, NFC + "accreditBalance -> error [\"403\",\"NFC not available or disabled\",null]");

        // "absent": there is no reader, so state and settings calls fail with 401. The settings
        // message is matched with its trailing space.
        String absent = run("absent", null, NFC + "getNFCAvailability", NFC + "getNFCState", NFC + "openNFCSettings");
        assertHas(absent, NFC + "getNFCAvailability -> success false");
        assertHas(absent, NFC + "getNFCState -> error [\"401\",\"NFC not available\",null]");
        assertHas(absent, NFC + "openNFCSettings -> error [\"401\",\"NFC not available \",null]");

        // "on" with no card: settings open fine, but a read fails as "unavailable".
        String noTag = run("on", null, NFC + "openNFCSettings", NFC + "readAmountBalance");
        assertHas(noTag, NFC + "openNFCSettings -> success null");
        assertHas(noTag, NFC + "readAmountBalance -> error [\"unavailable\",");

        String noBackend = run("on", new MetroCard("77", 100), session("http://127.0.0.1:1"), NFC + "readAmountBalance");
        assertHas(noBackend, "dart <- " + NFC + "onError \"{\\\"code\\\":\\\"-1\\\",\\\"message\\\":\\\"API Request Error\\\"}\"");
    }

    @Test
    public void creditWithoutATagIsAnError() {
        // A credit with no card at the reader fails the same way a read does.
        String out = run("on", null, NFC + "accreditBalance");
        assertHas(out, NFC + "accreditBalance -> error [\"unavailable\",");
    }
}
