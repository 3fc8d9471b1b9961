package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.usecases.AccountKeyStore2;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.registration.utils.AccountKeyFactory;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.inbox.payload.PushRegistry;
import com.selrelix.didm_auth.push_auth.connection.SignedHttpConnection;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import java.net.HttpURLConnection;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the inbox request signed for the account (as every signed request, through
 * SignedHttpConnection) and opens the registries of the reply with the keys of the account last
 * asked for.
 */
public class InboxServiceImpl implements InboxService {
    private final AccountKeyStore2 keyStore;
    private final AccountDatabase accountDatabase;
    private final DeviceRecognition deviceRecognition;
    private final SignedHttpConnection connection;
    private String accountId;

    public InboxServiceImpl(AccountKeyStore2 keyStore, AccountDatabase accountDatabase,
                            DeviceRecognition deviceRecognition, HttpClient httpClient) {
        this.keyStore = keyStore;
        this.accountDatabase = accountDatabase;
        this.deviceRecognition = deviceRecognition;
        this.connection = new SignedHttpConnection(keyStore, accountDatabase, httpClient);
    }

    @Override
    public HttpResponse sendRequest(String url, String typeCode, Account account) throws SDKException {
        accountId = AccountIdentifier.getIdentifier(account);
        Map<String, String> request = new HashMap<>();
        request.put("appInstanceID", deviceRecognition.getUuidDeviceFingerprint());
        request.put("transactionType", typeCode);
        return connection.sendRequest(url, request, accountId);
    }

    @Override
    public boolean isSuccessful(HttpResponse response) {
        return response != null && response.getCode() == HttpURLConnection.HTTP_OK && response.getBody() != null
                && response.getBody().length > 0;
    }

    @Override
    public <T> T getDataHttpRespose(HttpResponse response, Class<T> callClass) {
        return connection.getDataHttpRespose(response, callClass);
    }

    /**
     * Null when the registry cannot be opened (no keys, bad signature).
     */
    @Override
    public <T> T parseRegistry(PushRegistry registry, Class<T> callClass) {
        try {
            RSAPublicKey publicKey = (RSAPublicKey) keyStore.getPublicKey(accountId);
            RSAPrivateKey privateKey = (RSAPrivateKey) keyStore.getPrivateKey(accountId);
            RSAPublicKey serverKey = (RSAPublicKey) keyStore.getServerPublicKey(accountId);
            BusinessRequest request = new BusinessRequest();
            request.setS(registry.getS());
            request.setM(registry.getM());
            request.setK(registry.getK());
            return new SignedRequestBody(accountDatabase, AccountKeyFactory.fromPublicKey(serverKey),
                    AccountKeyFactory.fromKeyPair(publicKey, privateKey)).decrypt(request, callClass);
        } catch (Exception e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "parseRegistry", e.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }
}
