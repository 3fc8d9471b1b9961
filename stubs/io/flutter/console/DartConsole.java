// Stand-in for the Dart side of the app. It reads one call a line, "<channel> <method> [json arguments]", sends
// it to an engine as Dart would, and prints every reply and every call or event that Android sends to Dart.
// "back" presses the back button. What Android asks of Dart is answered "not implemented" (no Dart code runs).
package io.flutter.console;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DartConsole implements DartExecutor.DartSide {
    /** What the console needs of the program that runs it. */
    public interface Host {
        DartExecutor engine();

        void back();

        /** Runs what is queued on the main thread. */
        void idle();

        /** A line for the Android host instead of a channel (a broadcast, a user's answer); false if none. */
        default boolean command(String line) {
            return false;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final PrintStream out;
    private final AtomicInteger pending = new AtomicInteger();

    public DartConsole(PrintStream out) {
        this.out = out;
    }

    @Override
    public void onMessage(DartExecutor executor, String channel, Object message, BinaryMessenger.BinaryReply reply) {
        if (message instanceof MethodCall) {
            MethodCall call = (MethodCall) message;
            print("dart <- " + channel + " " + call.method + " " + gson.toJson(call.arguments));
            if (reply != null) {
                reply.reply(null);
            }
        } else if (message == null) {
            print("dart <- " + channel + " end of stream");
        } else {
            List<?> envelope = (List<?>) message;
            print("dart <- " + channel + (envelope.size() == 1 ? " event " + gson.toJson(envelope.get(0))
                    : " event error " + gson.toJson(envelope)));
        }
    }

    /** Reads lines until the end of input, then waits up to waitMillis for replies still owed. */
    public void run(BufferedReader in, Host host, long waitMillis) throws IOException, InterruptedException {
        String line;
        while ((line = in.readLine()) != null) {
            handle(line, host);
        }
        long end = System.currentTimeMillis() + waitMillis;
        while (pending.get() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            host.idle();
        }
    }

    public void handle(String line, Host host) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        if (line.equals("back")) {
            host.back();
            host.idle();
            return;
        }
        if (host.command(line)) {
            host.idle();
            return;
        }
        String[] parts = line.split("\\s+", 3);
        if (parts.length < 2) {
            print("usage: <channel> <method> [json arguments] | back");
            return;
        }
        Object arguments;
        try {
            arguments = parts.length == 3 ? toPlain(new JSONTokener(parts[2]).nextValue()) : null;
        } catch (JSONException e) {
            print("bad json: " + e.getMessage());
            return;
        }
        String label = parts[0] + " " + parts[1];
        pending.incrementAndGet();
        host.engine().dispatch(parts[0], new MethodCall(parts[1], arguments), reply -> {
            pending.decrementAndGet();
            if (reply == null) {
                print(label + " -> not implemented");
            } else {
                List<?> envelope = (List<?>) reply;
                print(label + (envelope.size() == 1 ? " -> success " + gson.toJson(envelope.get(0))
                        : " -> error " + gson.toJson(envelope)));
            }
        });
        host.idle();
    }

    private synchronized void print(String text) {
        out.println(text);
        out.flush();
    }

    /** JSON as Flutter's codec hands it to Android: HashMap, ArrayList, Integer/Long/Double, String, Boolean. */
    private static Object toPlain(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toPlain(object.get(key)));
            }
            return map;
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlain(array.get(i)));
            }
            return list;
        }
        return json;
    }
}
