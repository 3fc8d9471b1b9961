/*
 * Builds and sends the first registration request. A device key pair is generated for the
 * enrolment URL and chosen by the code extracted from that URL. Its RSA public modulus and
 * exponent go into the request as decimal strings, and the masked app instance id is the SHA-256
 * device fingerprint key. The base class posts the request. read parses the reply with the shared
 * Gson and accepts it only when it holds a server RSA public key.
 */
package unnamed;

import com.google.gson.Gson;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.common.registration.model.request.ClientSecurityDefinition;
import com.selrelix.didm_auth.common.registration.model.request.RegistrationRequest;
import com.selrelix.didm_auth.common.registration.model.request.RsaPublicKeyEntity;
import com.selrelix.didm_auth.common.registration.model.request.SecurityDefinition;
import com.selrelix.didm_auth.common.registration.model.response.FirstStepRegistrationResponse;
import com.selrelix.didm_auth.common.registration.utils.DefaultAccountKeyStore;
import com.selrelix.didm_auth.common.registration.utils.RegistrationHelper;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;

/**
 * Registration step one: makes this device's RSA key pair for the enrolment code and sends its
 * public key (decimal modulus and exponent) with the masked app instance id, in plain JSON, to the
 * enrolment URL. The server answers with its own RSA public key.
 */
public class FirstStepRegistrationRequest extends RegistrationStepRequest {
    private final DeviceRecognition deviceRecognition;
    private final AccountDatabase encryptionKeys;
    private final RegistrationHelper registrationUtils;
    private final DefaultAccountKeyStore keyStore;

    public FirstStepRegistrationRequest(DeviceRecognition deviceRecognition, AccountDatabase encryptionKeys,
                                        Gson requestFactory, RegistrationHelper registrationUtils,
                                        DefaultAccountKeyStore keyStore, HttpClient connection) {
        super(requestFactory, connection);
        this.deviceRecognition = deviceRecognition;
        this.encryptionKeys = encryptionKeys;
        this.registrationUtils = registrationUtils;
        this.keyStore = keyStore;
    }

    public HttpResponse execute(String url) {
        // Looks up the key pair by the code extracted from url in the map that generateKey
        // returns. If that map has no entry for the code, deviceKeys is null and the next line
        // throws a NullPointerException.
        AccountPairKey deviceKeys = keyStore.generateKey(encryptionKeys, url).get(keyStore.extractCode(url));
        RsaPublicKeyEntity key = new RsaPublicKeyEntity();
        // BigInteger.toString() gives base-10 text, so the modulus and exponent are sent as
        // decimal digits, not as hex or Base64.
        key.setModulus(deviceKeys.pblKey.getModulus().toString());
        key.setExponent(deviceKeys.pblKey.getPublicExponent().toString());
        ClientSecurityDefinition client = new ClientSecurityDefinition();
        client.setRsaPublicKeyEntity(key);
        SecurityDefinition securityDefinition = new SecurityDefinition();
        securityDefinition.setClientSecurityDefinition(client);
        RegistrationRequest request = new RegistrationRequest();
        request.setSecurityDefinition(securityDefinition);
        request.setMaskedAppInstanceID(deviceRecognition.getDeviceFingerprintKeySha256());
        return post(url, request);
    }

    @Override
    protected Object read(HttpResponse response) {
        FirstStepRegistrationResponse parsed = parse(response, FirstStepRegistrationResponse.class);
        // Every level down to the server's RSA key entity is checked, so callers get either a
        // reply that holds that key or null, never a reply that stops short of it.
        return parsed != null && parsed.getSecurityDefinition() != null
                && parsed.getSecurityDefinition().getServerSecurityDefinition() != null
                && parsed.getSecurityDefinition().getServerSecurityDefinition().getRsaPublicKeyEntity() != null
                ? parsed : null;
    }

    /**
     * Deserialises the response body with the Gson instance passed to the constructor as
     * requestFactory.
     */
    public <T> T parse(HttpResponse response, Class<T> type) {
        return requestFactory.fromJson(body(response), type);
    }
}
