// Stand-in for the auth backend's account update and global configuration services (see AuthServer).
package authserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Calls from an enrolled device, sealed for the server and signed by the device: the enrolment is
 * the one whose server key opens the envelope and whose device key verifies its signature.
 * Account updates (the enrolment URL with operation=update) record the device information and are
 * answered "88"; unknown senders get "99". Global configuration is answered with the token's time
 * step and the challenge token settings.
 */
final class AccountUpdateHandler implements HttpHandler {
    private final AuthServer server;

    AccountUpdateHandler(AuthServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(AuthServer.body(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            AuthServer.reply(exchange, 400, "{}");
            return;
        }
        Enrolment sender = null;
        String message = null;
        for (Enrolment enrolment : server.enrolments()) {
            if (enrolment.registered) {
                try {
                    message = ServerCrypto.open(envelope, enrolment.serverKeys.getPrivate(), enrolment.deviceKey);
                    sender = enrolment;
                    break;
                } catch (GeneralSecurityException | RuntimeException e) {
                    // Not this enrolment's keys.
                }
            }
        }
        if (exchange.getRequestURI().getPath().equals(AuthServer.GLOBAL_CONFIG_PATH)) {
            if (sender == null) {
                AuthServer.reply(exchange, 400, "{}");
            } else {
                AuthServer.reply(exchange, 200, globalConfig().toString());
            }
            return;
        }
        JsonObject code = new JsonObject();
        if (sender == null) {
            code.addProperty("responseCodeType", "99");
        } else {
            sender.deviceInfo = JsonParser.parseString(message).toString();
            sender.updates++;
            code.addProperty("responseCodeType", "88");
        }
        code.addProperty("responseCodeTypeDescription", "");
        JsonObject response = new JsonObject();
        response.add("response", code);
        AuthServer.reply(exchange, 200, response.toString());
    }

    private static JsonObject globalConfig() {
        JsonObject mobileTokens = new JsonObject();
        mobileTokens.addProperty("timeStepSize", 30);
        JsonObject timeStep = new JsonObject();
        timeStep.addProperty("type", "MINUTES");
        timeStep.addProperty("value", 1);
        JsonObject challenge = new JsonObject();
        challenge.addProperty("otpLength", 6);
        challenge.add("timeStep", timeStep);
        JsonObject factors = new JsonObject();
        factors.add("mobileTokens", mobileTokens);
        factors.add("mobileChallengeToken", challenge);
        JsonObject config = new JsonObject();
        config.add("factors", factors);
        return config;
    }
}
