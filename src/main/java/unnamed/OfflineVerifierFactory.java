package unnamed;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import java.security.Key;

/**
 * Makes the offline verifier from the SDK's internal key and the device recognition. How the
 * offline token is derived is not in this tree (issue 6); until then every request is answered
 * with an error.
 */
public class OfflineVerifierFactory {

    public OfflineVerifier create(Key internalEncryptionKey, DeviceRecognition deviceRecognition) {
        return (tokenKey, listener) -> listener.onError("Offline token not available");
    }
}
