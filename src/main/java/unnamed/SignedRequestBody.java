package unnamed;

import com.selrelix.didm_auth.face_auth.model.DataMKS;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.firebase_service.payload.FacesBusinessRequest;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AESKeysGenerator;
import com.selrelix.selrelix_sdk.encryptor.exceptions.DecryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;

/**
 * Seals a message for the receiver and opens the receiver's sealed answers (the BusinessRequest
 * envelope). Sealing: the message (JSON) is encrypted with a fresh AES key (hex), the key with the
 * receiver's RSA public key, and the plain message is signed with the sender's private key.
 * Opening is the reverse: the key with the sender's private key, then the message, whose signature
 * must verify with the receiver's public key.
 */
public class SignedRequestBody {
    private final AccountDatabase crypto;
    private final AccountPairKey receiverKeys;
    private final AccountPairKey senderKeys;

    public SignedRequestBody(AccountDatabase crypto, AccountPairKey receiverKeys, AccountPairKey senderKeys) {
        this.crypto = crypto;
        this.receiverKeys = receiverKeys;
        this.senderKeys = senderKeys;
    }

    private RSAPublicKey receiverPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(receiverKeys.pblKey);
    }

    private RSAPrivateKey senderPrivateKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(senderKeys.prvKey);
    }

    private void seal(BusinessRequest envelope, String message, String aesKeyHex)
            throws SDKException, NoSuchAlgorithmException, InvalidKeySpecException {
        envelope.setM(crypto.encryptWithHexKey(message, aesKeyHex));
        envelope.setK(crypto.encryptToString(aesKeyHex, receiverPublicKey()));
        envelope.setS(crypto.signString(message, senderPrivateKey()));
        if (envelope.getK() == null || envelope.getS() == null) {
            throw new EncryptionException("The request could not be sealed");
        }
    }

    /** The object as JSON, sealed for the receiver. */
    public BusinessRequest build(Object message, boolean compact) throws SDKException {
        try {
            BusinessRequest envelope = new BusinessRequest();
            seal(envelope, GsonUtil.toJson(message), crypto.generateAesKeyHash());
            return envelope;
        } catch (GeneralSecurityException e) {
            throw new EncryptionException(e.getMessage());
        }
    }

    /** A face request: the transaction sealed as in build, the face bytes encrypted with the same AES key. */
    public FacesBusinessRequest create(DataMKS data) throws SDKException, NoSuchAlgorithmException, InvalidKeySpecException {
        FacesBusinessRequest envelope = new FacesBusinessRequest();
        String aesKeyHex = crypto.generateAesKeyHash();
        seal(envelope, GsonUtil.toJson(data.getTransactionRequest()), aesKeyHex);
        envelope.setFaceEncrypted(crypto.encryptBytesToModel(data.getFaceData(),
                AESKeysGenerator.getAesKeyFromHexaString(aesKeyHex)).getCipherText());
        return envelope;
    }

    /** Opens the receiver's envelope and reads its message as the given type. */
    public <T> T decrypt(BusinessRequest envelope, Class<T> type) throws SDKException {
        try {
            String aesKeyHex = new String(crypto.getAsymmetricalEncryptor().decrypt(
                    envelope.getK().getBytes(StandardCharsets.UTF_8), senderPrivateKey()), StandardCharsets.UTF_8);
            String message = crypto.decryptWithHexKey(envelope.getM(), aesKeyHex);
            if (message == null || !crypto.validateSignature(message, envelope.getS(), receiverPublicKey())) {
                throw new DecryptionException("Invalid signature check");
            }
            return GsonUtil.fromJson(message, type);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DecryptionException(e.getMessage());
        }
    }

    public <T> T parseMessage(BusinessRequest envelope, Class<T> type) throws SDKException {
        return decrypt(envelope, type);
    }
}
