// Stand-in for the auth backend's device registration service (see AuthServer).
package authserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;

/**
 * The enrolment URL. Step one (plain JSON with the device's RSA public key and masked app
 * instance id) is answered with the server's public key for this code. Step two (an envelope
 * sealed for the server and signed by the device) is opened and checked, and answered with the
 * account's service definition (organization, factors, token seed) sealed for the device. Posts
 * with operation=update instead of a code are account updates (AccountUpdateHandler).
 */
final class RegistrationHandler implements HttpHandler {
    private final AuthServer server;

    RegistrationHandler(AuthServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if ("update".equals(AuthServer.query(exchange, "operation"))) {
                new AccountUpdateHandler(server).handle(exchange);
                return;
            }
            Enrolment enrolment = server.enrolment(String.valueOf(AuthServer.query(exchange, "code")));
            if (enrolment == null || enrolment.registered) {
                AuthServer.reply(exchange, 404, "{}");
                return;
            }
            JsonObject request = JsonParser.parseString(AuthServer.body(exchange)).getAsJsonObject();
            if (request.has("securityDefinition")) {
                firstStep(exchange, enrolment, request);
            } else if (request.has("m") && enrolment.deviceKey != null) {
                secondStep(exchange, enrolment, request);
            } else {
                AuthServer.reply(exchange, 400, "{}");
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            AuthServer.reply(exchange, 400, "{}");
        }
    }

    private void firstStep(HttpExchange exchange, Enrolment enrolment, JsonObject request)
            throws IOException, GeneralSecurityException {
        JsonObject key = request.getAsJsonObject("securityDefinition").getAsJsonObject("clientSecurityDefinition")
                .getAsJsonObject("rsaPublicKeyEntity");
        enrolment.deviceKey = ServerCrypto.rsaPublicKey(key.get("modulus").getAsString(), key.get("exponent").getAsString());
        enrolment.maskedAppInstanceId = request.get("maskedAppInstanceID").getAsString();
        RSAPublicKey serverKey = (RSAPublicKey) enrolment.serverKeys.getPublic();
        JsonObject entity = new JsonObject();
        entity.addProperty("modulus", serverKey.getModulus().toString());
        entity.addProperty("exponent", serverKey.getPublicExponent().toString());
        JsonObject serverSecurity = new JsonObject();
        serverSecurity.add("rsaPublicKeyEntity", entity);
        JsonObject securityDefinition = new JsonObject();
        securityDefinition.add("serverSecurityDefinition", serverSecurity);
        JsonObject response = new JsonObject();
        response.add("securityDefinition", securityDefinition);
        AuthServer.reply(exchange, 200, response.toString());
    }

    private void secondStep(HttpExchange exchange, Enrolment enrolment, JsonObject envelope)
            throws IOException, GeneralSecurityException {
        String message = ServerCrypto.open(envelope, enrolment.serverKeys.getPrivate(), enrolment.deviceKey);
        enrolment.deviceInfo = JsonParser.parseString(message).getAsJsonObject().get("deviceInfo").toString();
        enrolment.registered = true;
        JsonObject response = new JsonObject();
        response.add("serviceDefinition", serviceDefinition(enrolment));
        AuthServer.reply(exchange, 200,
                ServerCrypto.seal(response.toString(), enrolment.deviceKey, enrolment.serverKeys.getPrivate()).toString());
    }

    private static JsonObject factor(int id, String name, JsonObject definition) {
        JsonObject factor = new JsonObject();
        factor.addProperty("id", id);
        factor.addProperty("name", name);
        factor.addProperty("status", "ACTIVE");
        if (definition != null) {
            factor.add("definition", definition);
        }
        return factor;
    }

    private static JsonObject timeStep(int value, String type) {
        JsonObject timeStep = new JsonObject();
        timeStep.addProperty("value", value);
        timeStep.addProperty("type", type);
        return timeStep;
    }

    /** The account the device gets: ids and names as the SDK's AuthenticationFactor lists them. */
    static JsonObject serviceDefinition(Enrolment enrolment) {
        JsonObject seed = new JsonObject();
        seed.addProperty("clientName", enrolment.organizationName);
        seed.addProperty("size", 6);
        seed.addProperty("seed", enrolment.seedHex);
        seed.addProperty("authenticationType", "TOTP");
        seed.addProperty("serial", enrolment.code);
        seed.addProperty("timeStepSize", 30);
        JsonObject token = new JsonObject();
        token.addProperty("otpLength", 6);
        token.add("timeStep", timeStep(30, "SECONDS"));
        token.add("seedHash", seed);
        JsonObject challenge = new JsonObject();
        challenge.addProperty("otpLength", 6);
        challenge.add("timeStep", timeStep(1, "MINUTES"));
        JsonArray factors = new JsonArray();
        factors.add(factor(1, "PUSH", null));
        factors.add(factor(2, "QR_CODE", null));
        factors.add(factor(3, "MOBILE_TOKEN", token));
        factors.add(factor(4, "MOBILE_CHALLENGE_TOKEN", challenge));
        JsonArray settings = new JsonArray();
        settings.add(factor(5, "PUSH_ALERT", null));
        JsonObject definition = new JsonObject();
        definition.addProperty("organizationName", enrolment.organizationName);
        definition.add("authenticationFactors", factors);
        definition.add("additionalDefinitions", settings);
        return definition;
    }
}
