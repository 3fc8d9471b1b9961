// Stand-in for the auth backend's transaction services (see AuthServer): push authentications, push alerts, QR codes
// and the inbox. It starts transactions for an enrolled device and hands them out sealed for it, as a push message's
// data (the map the receiver gets) or a QR code's text. The device's sealed answers come back to POST
// /detect/public/rest/mobile/transaction (TransactionRequest: authorized or not; answered 1020, 1002 for an unknown
// transaction, 1012 for one already answered) and POST .../alert (PushAlert: the alert's status). POST
// .../inbox/{alert,auth,bio}?pageNumber=..&pageSize=..[&status=..] answers a page of that device's transactions of
// that kind, each sealed for it ({"m": PayloadResponse}).
package authserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TransactionHandler implements HttpHandler {
    public static final String PATH = "/detect/public/rest/mobile/";
    public static final String PUSH_AUTHENTICATION = "PUSH_AUTHENTICATION";
    public static final String PUSH_ALERT = "PUSH_ALERT";

    /** One transaction the server started; status is the code the inbox reports for it. */
    public static final class Transaction {
        public final String id = UUID.randomUUID().toString();
        public final Enrolment enrolment;
        public final String classifier;
        public final String title;
        public final String body;
        public final long registrationDate = System.currentTimeMillis();
        public volatile int status;
        /** "true"/"false" once answered; for alerts, the last status the device reported. */
        public volatile String answer;
        public volatile String authenticationFactor;

        Transaction(Enrolment enrolment, String classifier, String title, String body) {
            this.enrolment = enrolment;
            this.classifier = classifier;
            this.title = title;
            this.body = body;
            this.status = PUSH_ALERT.equals(classifier) ? 2010 : 1011;
        }
    }

    private final AuthServer server;
    private final Gson gson = new Gson();
    private final Map<String, Transaction> transactions = new LinkedHashMap<>();

    private TransactionHandler(AuthServer server) {
        this.server = server;
    }

    public static TransactionHandler attach(AuthServer server) {
        TransactionHandler handler = new TransactionHandler(server);
        server.addHandler(PATH, handler);
        return handler;
    }

    public synchronized Transaction newTransaction(Enrolment enrolment, String classifier, String title, String body) {
        Transaction transaction = new Transaction(enrolment, classifier, title, body);
        transactions.put(transaction.id, transaction);
        return transaction;
    }

    public synchronized Transaction transaction(String id) {
        return transactions.get(id);
    }

    /** The push message's data for the transaction: the sealed envelope's s, m and k. */
    public Map<String, String> pushPayload(Transaction transaction) {
        JsonObject envelope = seal(transaction);
        Map<String, String> data = new HashMap<>();
        for (String key : envelope.keySet()) {
            data.put(key, envelope.get(key).getAsString());
        }
        return data;
    }

    /** The text of the QR code the user scans for the transaction. */
    public String qrCode(Transaction transaction) {
        return gson.toJson(seal(transaction));
    }

    private JsonObject seal(Transaction transaction) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("id", transaction.id);
        metadata.addProperty("classifier", transaction.classifier);
        metadata.addProperty("respondTo", server.baseUrl() + PATH + (PUSH_ALERT.equals(transaction.classifier) ? "alert" : "transaction"));
        JsonObject message = new JsonObject();
        message.addProperty("title", transaction.title);
        message.addProperty("body", transaction.body);
        JsonObject payLoad = new JsonObject();
        payLoad.add("message", message);
        JsonObject businessMessage = new JsonObject();
        businessMessage.add("metadata", metadata);
        businessMessage.add("payLoad", payLoad);
        try {
            return ServerCrypto.seal(gson.toJson(businessMessage), transaction.enrolment.deviceKey,
                    transaction.enrolment.serverKeys.getPrivate());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(PATH.length());
        Enrolment sender = null;
        JsonObject request = null;
        try {
            JsonObject envelope = JsonParser.parseString(AuthServer.body(exchange)).getAsJsonObject();
            for (Enrolment enrolment : server.enrolments()) {
                if (enrolment.registered) {
                    try {
                        request = JsonParser.parseString(ServerCrypto.open(envelope, enrolment.serverKeys.getPrivate(),
                                enrolment.deviceKey)).getAsJsonObject();
                        sender = enrolment;
                        break;
                    } catch (GeneralSecurityException | RuntimeException notThisOne) {
                        // Another enrolment's keys may open it.
                    }
                }
            }
        } catch (RuntimeException e) {
            request = null;
        }
        if (sender == null) {
            AuthServer.reply(exchange, 200, responseCode("96"));
        } else if (route.equals("transaction")) {
            AuthServer.reply(exchange, 200, answer(sender, request));
        } else if (route.equals("alert")) {
            AuthServer.reply(exchange, 200, alertStatus(sender, request));
        } else if (route.startsWith("inbox/")) {
            AuthServer.reply(exchange, 200, inbox(sender, route.substring("inbox/".length()), exchange));
        } else {
            AuthServer.reply(exchange, 404, "{}");
        }
    }

    private String responseCode(String code) {
        JsonObject response = new JsonObject();
        response.addProperty("responseCodeType", code);
        JsonObject reply = new JsonObject();
        reply.add("response", response);
        return gson.toJson(reply);
    }

    private synchronized String answer(Enrolment sender, JsonObject request) {
        Transaction transaction = request.has("transactionId") ? transactions.get(request.get("transactionId").getAsString()) : null;
        if (transaction == null || transaction.enrolment != sender) {
            return responseCode("1002");
        }
        if (transaction.answer != null) {
            return responseCode("1012");
        }
        transaction.answer = request.get("authorized").getAsString();
        transaction.authenticationFactor = request.get("authenticationFactor").getAsString();
        transaction.status = Boolean.parseBoolean(transaction.answer) ? 1010 : 1012;
        return responseCode("1020");
    }

    private synchronized String alertStatus(Enrolment sender, JsonObject request) {
        Transaction transaction = request.has("alertMsgId") ? transactions.get(request.get("alertMsgId").getAsString()) : null;
        if (transaction == null || transaction.enrolment != sender) {
            return responseCode("1002");
        }
        transaction.answer = request.get("status").getAsString();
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

    private synchronized String inbox(Enrolment sender, String kind, HttpExchange exchange) {
        String pageNumber = AuthServer.query(exchange, "pageNumber");
        String pageSize = AuthServer.query(exchange, "pageSize");
        String status = AuthServer.query(exchange, "status");
        int page = pageNumber == null ? 1 : Integer.parseInt(pageNumber);
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        List<Transaction> matching = new ArrayList<>();
        for (Transaction transaction : transactions.values()) {
            if (transaction.enrolment == sender && kind.equals(kindOf(transaction))
                    && (status == null || status.equals(statusName(transaction)))) {
                matching.add(transaction);
            }
        }
        int from = (page - 1) * size;
        JsonObject response = new JsonObject();
        response.addProperty("responseCodeType", from >= matching.size() ? "1011" : "1020");
        JsonArray registries = new JsonArray();
        for (Transaction transaction : matching.subList(Math.min(from, matching.size()), Math.min(from + size, matching.size()))) {
            JsonObject registry = seal(transaction);
            registry.addProperty("registrationDate", transaction.registrationDate);
            registry.addProperty("status", transaction.status);
            registries.add(registry);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalPages", (matching.size() + size - 1) / size);
        pagination.addProperty("totalRecords", matching.size());
        JsonObject payload = new JsonObject();
        payload.add("response", response);
        payload.add("registries", registries);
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
        if (transaction.answer == null || "ARRIVED".equals(transaction.answer) || "SEEN".equals(transaction.answer)) {
            return "PENDING";
        }
        return "true".equals(transaction.answer) || "APPROVED".equals(transaction.answer) ? "APPROVED" : "DECLINED";
    }
}
