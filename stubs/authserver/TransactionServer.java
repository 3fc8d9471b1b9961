// Stand-in for the auth backend's transaction side (push authentication, push alerts, QR codes, the inbox): an HTTP
// server on 127.0.0.1. It starts transactions for the accounts it knows (the device's public key from enrolment) and
// hands them out sealed for the account, as a push payload (the data map the receiver gets) or as a QR code's text.
// The device's answers come back sealed for the server (the SDK's signed envelope {s, m, k}): POST /transaction
// (TransactionRequest: authorize or decline; the reply's response code is 1020, 1002 for an unknown transaction,
// 1012 for one already answered) and POST /alert (PushAlert: the alert's status). POST /inbox/{alert,auth,bio}
// ?pageNumber=..&pageSize=..[&status=..] answers a page of the account's transactions of that kind, each sealed
// for the account ({"m": PayloadResponse}). Envelopes are made and opened with the SDK's own crypto primitives.
package authserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AccountDatabase;

public final class TransactionServer {
    public static final String PUSH_AUTHENTICATION = "PUSH_AUTHENTICATION";
    public static final String PUSH_ALERT = "PUSH_ALERT";
    public static final String FACE_AUTHENTICATION = "FACE_AUTHENTICATION_REQUEST";

    /** One transaction the server started. status: the TransactionStatus code the inbox reports. */
    public static final class Transaction {
        public final String id;
        public final String accountId;
        public final String classifier;
        public final String title;
        public final String body;
        public final long registrationDate = System.currentTimeMillis();
        public volatile int status;
        /** "true"/"false" once answered; the alert's last status name for alerts. */
        public volatile String answer;
        public volatile String authenticationFactor;

        Transaction(String id, String accountId, String classifier, String title, String body) {
            this.id = id;
            this.accountId = accountId;
            this.classifier = classifier;
            this.title = title;
            this.body = body;
            this.status = PUSH_ALERT.equals(classifier) ? 2010 : PUSH_AUTHENTICATION.equals(classifier) ? 1011 : 1020;
        }
    }

    private final HttpServer server;
    private final AccountDatabase crypto;
    private final KeyPair serverKeys;
    private final Gson gson = new Gson();
    private final Map<String, RSAPublicKey> accounts = new LinkedHashMap<>();
    private final Map<String, Transaction> transactions = new LinkedHashMap<>();

    /** crypto: the envelope primitives; serverKeys: the server's RSA pair (its public half went to the device). */
    public TransactionServer(AccountDatabase crypto, KeyPair serverKeys) throws IOException {
        this.crypto = crypto;
        this.serverKeys = serverKeys;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/transaction", exchange -> handle(exchange, this::answer));
        server.createContext("/alert", exchange -> handle(exchange, this::alertStatus));
        server.createContext("/inbox/", exchange -> handle(exchange, this::inbox));
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** An account enrolled on the device: its identifier and the device's public key for it. */
    public synchronized void addAccount(String accountId, RSAPublicKey devicePublicKey) {
        accounts.put(accountId, devicePublicKey);
    }

    public synchronized Transaction newTransaction(String accountId, String classifier, String title, String body) {
        Transaction transaction = new Transaction(UUID.randomUUID().toString(), accountId, classifier, title, body);
        transactions.put(transaction.id, transaction);
        return transaction;
    }

    public synchronized Transaction transaction(String id) {
        return transactions.get(id);
    }

    /** The push message's data for the transaction: the sealed envelope's s, m and k. */
    public Map<String, String> pushPayload(Transaction transaction) {
        JsonObject envelope = seal(businessMessage(transaction), accounts.get(transaction.accountId));
        Map<String, String> data = new HashMap<>();
        for (String key : envelope.keySet()) {
            data.put(key, envelope.get(key).getAsString());
        }
        return data;
    }

    /** The text of the QR code the user scans for the transaction. */
    public String qrCode(Transaction transaction) {
        return gson.toJson(seal(businessMessage(transaction), accounts.get(transaction.accountId)));
    }

    private JsonObject businessMessage(Transaction transaction) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("id", transaction.id);
        metadata.addProperty("classifier", transaction.classifier);
        metadata.addProperty("respondTo", url(PUSH_ALERT.equals(transaction.classifier) ? "/alert" : "/transaction"));
        JsonObject message = new JsonObject();
        message.addProperty("title", transaction.title);
        message.addProperty("body", transaction.body);
        JsonObject payLoad = new JsonObject();
        payLoad.add("message", message);
        JsonObject businessMessage = new JsonObject();
        businessMessage.add("metadata", metadata);
        businessMessage.add("payLoad", payLoad);
        return businessMessage;
    }

    private JsonObject seal(JsonObject message, RSAPublicKey devicePublicKey) {
        try {
            String text = gson.toJson(message);
            String aesKey = crypto.generateAesKeyHash();
            JsonObject envelope = new JsonObject();
            envelope.addProperty("s", crypto.signString(text, (RSAPrivateKey) serverKeys.getPrivate()));
            envelope.addProperty("m", crypto.encryptWithHexKey(text, aesKey));
            envelope.addProperty("k", crypto.encryptToString(aesKey, devicePublicKey));
            return envelope;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot seal the message", e);
        }
    }

    /** The opened envelope and the account whose key signed it; null when no account's key verifies it. */
    private synchronized Map.Entry<String, JsonObject> open(String body) {
        try {
            JsonObject envelope = gson.fromJson(body, JsonObject.class);
            byte[] key = crypto.getAsymmetricalEncryptor().decrypt(
                    envelope.get("k").getAsString().getBytes(StandardCharsets.UTF_8), serverKeys.getPrivate());
            String text = crypto.decryptWithHexKey(envelope.get("m").getAsString(), new String(key, StandardCharsets.UTF_8));
            for (Map.Entry<String, RSAPublicKey> account : accounts.entrySet()) {
                if (text != null && crypto.validateSignature(text, envelope.get("s").getAsString(), account.getValue())) {
                    return Map.entry(account.getKey(), gson.fromJson(text, JsonObject.class));
                }
            }
        } catch (Exception ignored) {
            // An envelope that cannot be opened is answered as invalid data.
        }
        return null;
    }

    private interface Route {
        String answer(HttpExchange exchange, String body);
    }

    private void handle(HttpExchange exchange, Route route) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        byte[] reply = route.answer(exchange, body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String responseCode(String code) {
        JsonObject response = new JsonObject();
        response.addProperty("responseCodeType", code);
        JsonObject reply = new JsonObject();
        reply.add("response", response);
        return gson.toJson(reply);
    }

    private synchronized String answer(HttpExchange exchange, String body) {
        Map.Entry<String, JsonObject> request = open(body);
        if (request == null || !request.getValue().has("transactionId")) {
            return responseCode("96");
        }
        Transaction transaction = transactions.get(request.getValue().get("transactionId").getAsString());
        if (transaction == null || !transaction.accountId.equals(request.getKey())) {
            return responseCode("1002");
        }
        if (transaction.answer != null) {
            return responseCode("1012");
        }
        transaction.answer = request.getValue().get("authorized").getAsString();
        transaction.authenticationFactor = request.getValue().get("authenticationFactor").getAsString();
        transaction.status = Boolean.parseBoolean(transaction.answer) ? 1010 : 1012;
        return responseCode("1020");
    }

    private synchronized String alertStatus(HttpExchange exchange, String body) {
        Map.Entry<String, JsonObject> request = open(body);
        if (request == null || !request.getValue().has("alertMsgId")) {
            return responseCode("96");
        }
        Transaction transaction = transactions.get(request.getValue().get("alertMsgId").getAsString());
        if (transaction == null || !transaction.accountId.equals(request.getKey())) {
            return responseCode("1002");
        }
        transaction.answer = request.getValue().get("status").getAsString();
        switch (transaction.answer) {
            case "ARRIVED":
                transaction.status = 2012;
                break;
            case "SEEN":
                transaction.status = 2013;
                break;
            case "APPROVED":
                transaction.status = 2014;
                break;
            default:
                break;
        }
        return responseCode("1020");
    }

    private synchronized String inbox(HttpExchange exchange, String body) {
        Map.Entry<String, JsonObject> request = open(body);
        if (request == null) {
            return responseCode("96");
        }
        String kind = exchange.getRequestURI().getPath().substring("/inbox/".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int page = Integer.parseInt(query.getOrDefault("pageNumber", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        List<Transaction> matching = new ArrayList<>();
        for (Transaction transaction : transactions.values()) {
            if (transaction.accountId.equals(request.getKey()) && kind.equals(kindOf(transaction))
                    && (!query.containsKey("status") || query.get("status").equals(statusName(transaction)))) {
                matching.add(transaction);
            }
        }
        JsonObject payload = new JsonObject();
        JsonObject response = new JsonObject();
        int from = (page - 1) * size;
        response.addProperty("responseCodeType", matching.isEmpty() || from >= matching.size() ? "1011" : "1020");
        payload.add("response", response);
        com.google.gson.JsonArray registries = new com.google.gson.JsonArray();
        for (Transaction transaction : matching.subList(Math.min(from, matching.size()), Math.min(from + size, matching.size()))) {
            JsonObject registry = seal(businessMessage(transaction), accounts.get(transaction.accountId));
            registry.addProperty("registrationDate", transaction.registrationDate);
            registry.addProperty("status", transaction.status);
            registries.add(registry);
        }
        payload.add("registries", registries);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalPages", (matching.size() + size - 1) / size);
        pagination.addProperty("totalRecords", matching.size());
        payload.add("pagination", pagination);
        JsonObject reply = new JsonObject();
        reply.addProperty("m", gson.toJson(payload));
        return gson.toJson(reply);
    }

    private static String kindOf(Transaction transaction) {
        if (PUSH_ALERT.equals(transaction.classifier)) {
            return "alert";
        }
        return PUSH_AUTHENTICATION.equals(transaction.classifier) ? "auth" : "bio";
    }

    /** The inbox's status filter names (StatusTransaction codes). */
    private static String statusName(Transaction transaction) {
        if (transaction.answer == null) {
            return "PENDING";
        }
        return "true".equals(transaction.answer) || "APPROVED".equals(transaction.answer) ? "APPROVED" : "DECLINED";
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }
}
