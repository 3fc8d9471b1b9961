// Stand-in for the auth backend's transaction services (see AuthServer): push authentications, push alerts, QR codes
// and the inbox. It starts transactions for an enrolled device and hands them out sealed for it, as a push message's
// data (the map the receiver gets) or a QR code's text. The device's sealed answers come back to POST
// /detect/public/rest/mobile/transaction (TransactionRequest: authorized or not; answered 1020, 1002 for an unknown
// transaction, 1012 for one already answered) and POST .../alert (PushAlert: the alert's status). POST
// .../inbox/{alert,auth,bio}?pageNumber=..&pageSize=..[&status=..] answers a page of that device's transactions of
// that kind, each sealed for it ({"m": PayloadResponse}). Face requests (FACE_ENROLLMENT_REQUEST,
// FACE_AUTHENTICATION_REQUEST) carry POST .../face/config (answers {"m": the face factors: gestures and challenge
// duration}) and are answered at POST .../face (multipart: the sealed TransactionRequest in JSON_MESSAGE and the
// encrypted capture as a file). An enrolment capture is answered 1020 and gives the device a registered face; an
// authentication capture is answered sealed for the device: 1020 (matched) when the device has registered a face,
// else 1010 (not matched). The capture itself can't be compared: its cipher's IV is not sent with it.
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
import java.util.concurrent.ConcurrentHashMap;

public final class TransactionHandler implements HttpHandler {
    public static final String PATH = "/detect/public/rest/mobile/";
    public static final String PUSH_AUTHENTICATION = "PUSH_AUTHENTICATION";
    public static final String PUSH_ALERT = "PUSH_ALERT";
    public static final String FACE_ENROLLMENT = "FACE_ENROLLMENT_REQUEST";
    public static final String FACE_AUTHENTICATION = "FACE_AUTHENTICATION_REQUEST";
    /** The face factors handed out at face/config: one neutral-face gesture, 10 s, for both flows. */
    public static final String FACE_FACTORS = "{\"factors\":{\"face\":{"
            + "\"enrollment\":{\"gestures\":[{\"selfieGestureType\":\"NEUTRAL\"}],\"challengeDuration\":10},"
            + "\"authentication\":{\"gestures\":[{\"selfieGestureType\":\"NEUTRAL\"}],\"challengeDuration\":10}}}}";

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
        /** Length of the encrypted face capture a face answer carried (as text). */
        public volatile int faceBytes;

        Transaction(Enrolment enrolment, String classifier, String title, String body) {
            this.enrolment = enrolment;
            this.classifier = classifier;
            this.title = title;
            this.body = body;
            this.status = PUSH_ALERT.equals(classifier) ? 2010 : 1011;
        }
    }

    private static final Map<String, String> DESCRIPTIONS = Map.of(
            "96", "Invalid data", "1002", "Transaction not available", "1010", "Face not matched", "1012", "Transaction expired or already answered",
            "1020", "Successful transaction");

    private final AuthServer server;
    private final Gson gson = new Gson();
    private final Map<String, Transaction> transactions = new LinkedHashMap<>();
    private final java.util.Set<Enrolment> registeredFaces = ConcurrentHashMap.newKeySet();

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
        boolean face = transaction.classifier.startsWith("FACE_");
        metadata.addProperty("respondTo", server.baseUrl() + PATH
                + (PUSH_ALERT.equals(transaction.classifier) ? "alert" : face ? "face" : "transaction"));
        if (face) {
            JsonObject config = new JsonObject();
            config.addProperty("url", server.baseUrl() + PATH + "face/config");
            metadata.add("config", config);
        }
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
        String body = AuthServer.body(exchange);
        Map<String, String> parts = route.equals("face") ? multipart(body) : Map.of("JSON_MESSAGE", body);
        Enrolment sender = null;
        JsonObject request = null;
        try {
            JsonObject envelope = JsonParser.parseString(parts.getOrDefault("JSON_MESSAGE", "")).getAsJsonObject();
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
        } else if (route.equals("face/config")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("m", FACE_FACTORS);
            AuthServer.reply(exchange, 200, gson.toJson(reply));
        } else if (route.equals("face")) {
            String reply = answer(sender, request);
            Transaction transaction = request.has("transactionId") ? transaction(request.get("transactionId").getAsString()) : null;
            if (transaction != null && parts.containsKey("file") && reply.contains("\"1020\"")) {
                transaction.faceBytes = parts.get("file").length();
                if (FACE_ENROLLMENT.equals(transaction.classifier)) {
                    registeredFaces.add(sender);
                } else {
                    reply = faceMatch(sender);
                }
            }
            AuthServer.reply(exchange, 200, reply);
        } else if (route.equals("alert")) {
            AuthServer.reply(exchange, 200, alertStatus(sender, request));
        } else if (route.startsWith("inbox/")) {
            AuthServer.reply(exchange, 200, inbox(sender, route.substring("inbox/".length()), exchange));
        } else {
            AuthServer.reply(exchange, 404, "{}");
        }
    }

    /** A multipart/form-data body's parts by field name; a file part is stored under "file". */
    private static Map<String, String> multipart(String body) {
        Map<String, String> parts = new HashMap<>();
        int lineEnd = body.indexOf("\r\n");
        if (lineEnd <= 0) {
            return parts;
        }
        String boundary = body.substring(0, lineEnd);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headersEnd < 0 || nameStart < 0 || nameStart > headersEnd) {
                continue;
            }
            String name = part.contains("filename=\"") && part.indexOf("filename=\"") < headersEnd
                    ? "file" : part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            String value = part.substring(headersEnd + 4);
            parts.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return parts;
    }

    /** The sealed matching result for an authentication capture. */
    private String faceMatch(Enrolment sender) {
        boolean match = registeredFaces.contains(sender);
        JsonObject response = gson.fromJson(responseCode(match ? "1020" : "1010"), JsonObject.class);
        JsonObject info = new JsonObject();
        info.addProperty("match", match);
        info.addProperty("similarity", match ? 1.0 : 0.0);
        response.add("authenticationInfo", info);
        try {
            return gson.toJson(ServerCrypto.seal(gson.toJson(response), sender.deviceKey, sender.serverKeys.getPrivate()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String responseCode(String code) {
        JsonObject response = new JsonObject();
        response.addProperty("responseCodeType", code);
        response.addProperty("responseCodeTypeDescription", DESCRIPTIONS.get(code));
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
        // A face answer carries the capture instead of an authorized flag.
        transaction.answer = request.has("authorized") ? request.get("authorized").getAsString() : "face";
        transaction.authenticationFactor = request.has("authenticationFactor") ? request.get("authenticationFactor").getAsString() : null;
        transaction.status = "face".equals(transaction.answer) ? 1028 : Boolean.parseBoolean(transaction.answer) ? 1010 : 1012;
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
