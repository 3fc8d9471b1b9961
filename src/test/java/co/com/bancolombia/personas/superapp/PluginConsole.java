package co.com.bancolombia.personas.superapp;

import io.flutter.console.DartConsole;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Runs console lines against a started MainActivity, as the start command does, and returns the output. */
public final class PluginConsole {
    private PluginConsole() {
    }

    public static String run(String... lines) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true);
        DartConsole console = new DartConsole(out);
        DartConsole.Host host = StartConsole.start(out, console);
        for (String line : lines) {
            console.handle(line, host);
        }
        host.idle();
        return bytes.toString();
    }
}
