/*
 * sendRequest wraps the app instance id in a one-entry map, seals it with SignedRequestBody
 * (server key as receiver, account key as sender), and posts the envelope's JSON with
 * BaseHttpClient. isValidResponse and getDataHttpRespose decode the same UTF-8 body; only the
 * first catches parse errors, so callers should check validity before reading the data.
 */
package unnamed;

import com.selrelix.didm_auth.common.connection.BaseHttpClient;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.utils.EncodingUtils;

import java.util.Collections;
import java.util.HashMap;

/**
 * Asks an account's server for configuration: posts this device's app instance id in a signed
 * envelope (see SignedRequestBody) and reads the JSON answer.
 */
public class SecureRequestSender {
    public static final int SUCCESS_CODE = 200;

    private final DeviceRecognition deviceRecognition;
    private final AccountDatabase accountDatabase;

    public SecureRequestSender(DeviceRecognition deviceRecognition, AccountDatabase accountDatabase) {
        this.deviceRecognition = deviceRecognition;
        this.accountDatabase = accountDatabase;
    }

    public HttpResponse sendRequest(String url, AccountPairKey serverKey, AccountPairKey accountKey) throws SDKException {
        Object message = Collections.singletonMap("appInstanceID", deviceRecognition.getUuidDeviceFingerprint());
        // The server receives the sealed envelope, never the plain map, so the id is readable only
        // with the server's private key.
        String body = GsonUtil.toJson(new SignedRequestBody(accountDatabase, serverKey, accountKey).build(message, false));
        HashMap<String, String> headers = new HashMap<>();
        // The Accept value asks for the v9 vendor media type, and Content-Type marks the body as
        // JSON.
        headers.put("Accept", "application/vnd.detectid.v9");
        headers.put("Content-Type", "application/json");
        return new BaseHttpClient().sendRequest(url, body, headers);
    }

    /**
     * Same as sendRequest.
     */
    public HttpResponse send(String url, AccountPairKey serverKey, AccountPairKey accountKey) throws SDKException {
        return sendRequest(url, serverKey, accountKey);
    }

    /** A body that is there and reads as JSON. */
    public boolean isValidResponse(HttpResponse response) {
        String body = EncodingUtils.decodeUtf8(response.getBody());
        // A null, empty or whitespace-only body is invalid, with no parse attempted.
        if (body == null || body.trim().isEmpty()) {
            return false;
        }
        try {
            // Malformed JSON throws a RuntimeException, which becomes false here; a body that
            // parses to null is also false.
            return GsonUtil.fromJson(body, Object.class) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public <T> T getDataHttpRespose(HttpResponse response, Class<T> type) {
        // Nothing is caught here: a malformed body throws, and a body reading as JSON null gives
        // null.
        return GsonUtil.fromJson(EncodingUtils.decodeUtf8(response.getBody()), type);
    }
}
