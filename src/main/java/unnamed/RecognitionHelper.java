package unnamed;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.KeyBasedEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;

import java.nio.charset.StandardCharsets;

/**
 * Builds the device fingerprint from the device data and the device UUID, and seals/opens the UUID
 * with the key-store key for storage.
 */
public class RecognitionHelper {
    private final KeyBasedDataHandler dataHandler;
    private final KeyBasedEncryptor encryptor;

    public RecognitionHelper(KeyBasedDataHandler dataHandler, KeyBasedEncryptor encryptor) {
        this.dataHandler = dataHandler;
        this.encryptor = encryptor;
    }

    public String fingerprint(String uuid) {
        return dataHandler.getDeviceData() + "|" + uuid;
    }

    /** 64 hex characters: usable as a 256-bit AES key. */
    public String fingerprintKey(String fingerprint) {
        return ShaUtils.stringToSHA256(fingerprint);
    }

    public String seal(String uuid) throws SDKException {
        return new String(encryptor.encrypt(uuid.getBytes(StandardCharsets.UTF_8), dataHandler.getKey(true)), StandardCharsets.UTF_8);
    }

    public String open(String sealed) throws SDKException {
        return new String(encryptor.decrypt(sealed.getBytes(StandardCharsets.UTF_8), dataHandler.getKey(false)), StandardCharsets.UTF_8);
    }
}
