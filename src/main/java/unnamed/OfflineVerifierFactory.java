package unnamed;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import java.security.Key;

/**
 * Builds the offline verifier over the SDK's internal key.
 */
public class OfflineVerifierFactory {
    public OfflineVerifier create(Key key, DeviceRecognition deviceRecognition) {
        return new OfflineVerifier(key, deviceRecognition);
    }
}
