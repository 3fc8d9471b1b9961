/*
 * Starts MainActivity under Robolectric with a DartConsole as the Dart side of the engine, and
 * hands the console a Host that presses back, runs HostCommands lines and idles the loopers.
 * run(lines) serves the tests: it captures output in memory, feeds each line, idles once more and
 * returns the text. The run test method reads standard input instead, for interactive use, and
 * main runs it through JUnitCore. start sets the Dart side, the signing certificate and the card
 * reader before it builds the activity.
 */
package co.com.bancolombia.personas.superapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import io.flutter.console.DartConsole;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import metro.CardReaderField;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: MainActivity under Robolectric, with the Dart console reading standard input. */
@RunWith(RobolectricTestRunner.class)
public class StartConsole {
    public static void main(String[] args) {
        // Runs this class's test method with JUnit; the exit code is 0 only if it passes.
        System.exit(JUnitCore.runClasses(StartConsole.class).wasSuccessful() ? 0 : 1);
    }

    /** Starts MainActivity with the console as the Dart side of every engine. */
    static DartConsole.Host start(PrintStream out, DartConsole console) {
        // Set before the activity is built, so the engine it creates talks to this console.
        DartExecutor.setDartSide(console);
        installSignedWithDebugCertificate();
        CardReaderField.fromEnvironment();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return new DartConsole.Host() {
            // Makes the "activity finishing" line print once, however many times idle runs
            // afterwards.
            private boolean finishReported;

            @Override
            public DartExecutor engine() {
                return activity.getFlutterEngine().getDartExecutor();
            }

            @Override
            public void back() {
                activity.onBackPressed();
            }

            @Override
            public boolean command(String line) {
                return HostCommands.run(activity, line, out);
            }

            @Override
            public void idle() {
                // Runs the tasks posted to the main looper, so replies and calls they post reach
                // the console before output is read.
                shadowOf(Looper.getMainLooper()).idle();
                CardReaderField.idle();
                if (activity.isFinishing() && !finishReported) {
                    finishReported = true;
                    out.println("activity finishing");
                }
            }
        };
    }

    /** As a debug build is installed: signed with a debug certificate (made by keytool, in test resources). */
    private static void installSignedWithDebugCertificate() {
        // Loads the PEM certificate from test resources and turns it into an Android Signature.
        try (InputStream in = StartConsole.class.getResourceAsStream("/debug-signer.pem")) {
            Signature signer = new Signature(CertificateFactory.getInstance("X.509")
                    .generateCertificate(in).getEncoded());
            SigningInfo signingInfo = new SigningInfo();
            shadowOf(signingInfo).setSignatures(new Signature[] {signer});
            // Puts that signing info on the package entry of the app under test, so package
            // manager queries for its signatures return the debug certificate.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                    .signingInfo = signingInfo;
        } catch (IOException | GeneralSecurityException e) {
            // Checked errors while reading the certificate stop the start as an unchecked failure.
            throw new IllegalStateException(e);
        }
    }

    /** Starts MainActivity, hands lines to the console one by one and gives back what it printed. */
    public static String run(String... lines) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush keeps every printed line in the byte buffer as it is written.
        PrintStream out = new PrintStream(bytes, true);
        DartConsole console = new DartConsole(out);
        DartConsole.Host host = start(out, console);
        for (String line : lines) {
            console.handle(line, host);
        }
        // A final idle, so work posted by the last line has run and printed before the text is
        // returned.
        host.idle();
        return bytes.toString();
    }

    @Test
    public void run() throws Exception {
        DartConsole console = new DartConsole(System.out);
        DartConsole.Host host = start(System.out, console);
        System.out.println("MainActivity started; one call a line: <channel> <method> [json arguments], or back");
        console.run(new BufferedReader(new InputStreamReader(System.in)), host, 15000);
    }
}
