package metro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import unnamed.TaskExecutor;

/**
 * The NFC side of a run under Robolectric: whether the phone has NFC and whether it is on, the metro card held at
 * the reader (handed to the reader callback once reader mode is on) and the metro backend. The start command
 * takes them from the environment: NFC=on|off|absent (default: present and off), METRO_CARD=number:balance,
 * METRO_BACKEND_PORT=port and METRO_TOPUP=number=amount[,number=amount...].
 */
public final class CardReaderField {
    private static MetroCard held;
    private static boolean presented;

    private CardReaderField() {
    }

    /** Before the activity starts: nfc is "on", "off" or "absent"; card may be null. */
    public static void setUp(String nfc, MetroCard card) {
        held = card;
        presented = false;
        ShadowNfcAdapter.setNfcHardwareExists(!"absent".equals(nfc));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, !"absent".equals(nfc));
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(app);
        if (adapter != null) {
            shadowOf(adapter).setEnabled("on".equals(nfc));
        }
    }

    /** setUp from the environment when NFC or METRO_CARD is set, and the backend on METRO_BACKEND_PORT if set. */
    public static void fromEnvironment() {
        String nfc = System.getenv("NFC");
        String card = System.getenv("METRO_CARD");
        if (nfc != null || card != null) {
            String[] parts = card == null ? null : card.split(":");
            setUp(nfc == null ? "off" : nfc, parts == null ? null : new MetroCard(parts[0], Integer.parseInt(parts[1])));
        }
        String port = System.getenv("METRO_BACKEND_PORT");
        if (port != null) {
            Map<String, Integer> topUps = new HashMap<>();
            String pending = System.getenv("METRO_TOPUP");
            for (String entry : pending == null ? new String[0] : pending.split(",")) {
                String[] kv = entry.split("=");
                topUps.put(kv[0], Integer.parseInt(kv[1]));
            }
            try {
                new MetroBackend(Integer.parseInt(port), topUps);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * After each call: the held card meets the reader once reader mode is on; then the card exchanges under way
     * finish (they run one after another on TaskExecutor) and what they posted to the main thread runs.
     */
    public static void idle() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        if (held != null && !presented && adapter != null && shadowOf(adapter).isInReaderMode()) {
            presented = true;
            shadowOf(adapter).dispatchTagDiscovered(held.tag());
        }
        try {
            TaskExecutor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException("card exchange did not finish", e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
