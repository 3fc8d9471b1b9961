// Stand-in for the DSB licensing server: an HTTP server on 127.0.0.1 that refuses every licence.
// Every request (the licence GET under dsbserver/rest/v1/sdkconfiguration/license/<key>, and any
// other DSB call) is answered 404 "License not found"; it holds no licence and signs nothing.
package dsbserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0: any free port); {@link #baseUrl()} is the value for the
 * system property dsb.server.url; {@link #requests()} lists the paths asked for.
 */
public final class LicenseServer {
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private LicenseServer(HttpServer server) {
        this.server = server;
    }

    public static LicenseServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LicenseServer licenseServer = new LicenseServer(http);
        http.createContext("/", exchange -> {
            licenseServer.requests.add(exchange.getRequestURI().toString());
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"status\":\"LICENSE_NOT_FOUND\",\"message\":\"License not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "LicenseServer");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return licenseServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }
}
