// Stand-in for the DetectID auth backend server: a small HTTP server on 127.0.0.1 that issues
// enrolment codes and does the server side of the SDK's registration (two steps), account update
// and global configuration calls, checking and sealing messages as the SDK's own code does.
package authserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0: any free port), get enrolment URLs from
 * {@link #newEnrolmentUrl()}, stop with {@link #stop()}. Each concern is one handler class
 * (RegistrationHandler, AccountUpdateHandler); more can be added with {@link #addHandler}.
 * Run as a program it starts on the given port (or a free one), prints its address and an
 * enrolment URL, and prints a new enrolment URL for every line read from standard input.
 */
public final class AuthServer {
    public static final String REGISTRATION_PATH = "/detect/public/registration/mobile";
    public static final String GLOBAL_CONFIG_PATH = "/detect/public/rest/mobile/global/config";

    private final HttpServer server;
    private final String organizationName;
    private final Map<String, Enrolment> enrolments = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private AuthServer(HttpServer server, String organizationName) {
        this.server = server;
        this.organizationName = organizationName;
    }

    public static AuthServer start(int port) throws IOException {
        return start(port, "Selrelix Bank");
    }

    public static AuthServer start(int port, String organizationName) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AuthServer authServer = new AuthServer(http, organizationName);
        http.createContext(REGISTRATION_PATH, new RegistrationHandler(authServer));
        http.createContext(GLOBAL_CONFIG_PATH, new AccountUpdateHandler(authServer));
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "AuthServer");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return authServer;
    }

    public void addHandler(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Issues a new enrolment code, with its own server key pair and token seed. */
    public String newEnrolmentUrl() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            byte[] seed = new byte[20];
            random.nextBytes(seed);
            String code = UUID.randomUUID().toString().replace("-", "");
            enrolments.put(code, new Enrolment(code, organizationName, generator.generateKeyPair(), ServerCrypto.hex(seed)));
            return baseUrl() + REGISTRATION_PATH + "?code=" + code;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public Enrolment enrolment(String code) {
        return enrolments.get(code);
    }

    public Collection<Enrolment> enrolments() {
        return enrolments.values();
    }

    public void stop() {
        server.stop(0);
    }

    static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AuthServer authServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("auth server at " + authServer.baseUrl());
        System.out.println(authServer.newEnrolmentUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        while (in.readLine() != null) {
            System.out.println(authServer.newEnrolmentUrl());
        }
        authServer.stop();
    }
}
