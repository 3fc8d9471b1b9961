/*
 * Builds a sealed request for an account's inbox and reads what the server sends back. sendRequest
 * loads the account's server public key and its own key pair from the key store, wraps them in a
 * SignedRequestBody, seals a message of the app instance id and request type, and posts it as JSON
 * through the HTTP client. That envelope is kept, so parseRegistry can open entries only after a
 * sendRequest, and it opens them with the keys of the account asked for most recently.
 * isSuccessful is the check to make before getDataHttpRespose turns the body from UTF-8 JSON into
 * an object.
 */
package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.usecases.AccountKeyStore2;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.inbox.payload.PushRegistry;
import com.selrelix.didm_auth.utils.EncodingUtils;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import java.net.HttpURLConnection;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the inbox URL for an account's transactions with a request sealed with the account's keys
 * (this device's app instance id and the request type), and opens the entries the server sealed
 * for the account.
 */
public class InboxServiceImpl implements InboxService {
    private final AccountKeyStore2 keyStore;
    private final AccountDatabase accountDatabase;
    private final DeviceRecognition deviceRecognition;
    private final HttpClient httpClient;
    /**
     * The envelope built by the latest sendRequest. Each call replaces it, and parseRegistry
     * decrypts with it, so opening entries for one account after a request for another uses the
     * wrong keys.
     */
    private SignedRequestBody lastEnvelope;

    public InboxServiceImpl(AccountKeyStore2 keyStore, AccountDatabase accountDatabase,
                            DeviceRecognition deviceRecognition, HttpClient httpClient) {
        this.keyStore = keyStore;
        this.accountDatabase = accountDatabase;
        this.deviceRecognition = deviceRecognition;
        this.httpClient = httpClient;
    }

    @Override
    public HttpResponse sendRequest(String url, String requestTypeCode, Account account) throws SDKException {
        String id = AccountIdentifier.getIdentifier(account);
        RSAPublicKey serverKey = (RSAPublicKey) keyStore.getServerPublicKey(id);
        RSAPrivateKey privateKey = (RSAPrivateKey) keyStore.getPrivateKey(id);
        RSAPublicKey publicKey = (RSAPublicKey) keyStore.getPublicKey(id);
        // All three keys are needed: the server key to seal and the pair to sign, so a missing one
        // fails before anything is sent.
        if (serverKey == null || privateKey == null || publicKey == null) {
            throw new EncryptionException("No keys stored for the account");
        }
        // A stored key that is not RSA fails at the casts above with a ClassCastException rather
        // than here.
        lastEnvelope = new SignedRequestBody(accountDatabase, AccountKeyFactory.fromPublicKey(serverKey),
                AccountKeyFactory.fromKeyPair(publicKey, privateKey));
        Map<String, String> message = new HashMap<>();
        message.put("appInstanceID", deviceRecognition.getUuidDeviceFingerprint());
        message.put("type", requestTypeCode);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/vnd.detectid.v9");
        headers.put("Content-Type", "application/json");
        return httpClient.sendRequest(url, GsonUtil.toJson(lastEnvelope.build(message, false)), headers);
    }

    @Override
    public boolean isSuccessful(HttpResponse response) {
        // True only for status 200 with a body. Error codes or a missing body give false.
        return response != null && response.getCode() == HttpURLConnection.HTTP_OK && response.getBody() != null;
    }

    @Override
    public <T> T getDataHttpRespose(HttpResponse response, Class<T> type) {
        // The body is taken as UTF-8 JSON, so a null body from a failed exchange must be ruled out
        // first.
        return GsonUtil.fromJson(EncodingUtils.decodeUtf8(response.getBody()), type);
    }

    @Override
    public <T> T parseRegistry(PushRegistry registry, Class<T> type) {
        BusinessRequest envelope = new BusinessRequest();
        envelope.setS(registry.getS());
        envelope.setM(registry.getM());
        envelope.setK(registry.getK());
        try {
            return lastEnvelope.decrypt(envelope, type);
        } catch (SDKException | RuntimeException e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "parseRegistry", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }
}
