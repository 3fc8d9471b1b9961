/*
 * Turns the device's SHA-256 fingerprint string into a symmetric key. A SecretKeyFactory runs
 * password-based derivation over that string, using the algorithm, salt, iteration count and key
 * length from the KeyDerivationConfig singleton. The derived bytes are then rewrapped for the
 * configured key algorithm.
 */
package unnamed;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DeviceFingerprintKeyProvider implements DerivedKeyProvider {
    private final DeviceRecognition deviceRecognition;

    public DeviceFingerprintKeyProvider(DeviceRecognition deviceRecognition) {
        this.deviceRecognition = deviceRecognition;
    }

    // Derives the key from the device fingerprint hash with PBE.
    @Override
    public Key getKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        String fingerprintKey = this.deviceRecognition.getDeviceFingerprintKeySha256();
        KeyDerivationConfig config = KeyDerivationConfig.getInstance();
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(config.getKeyFactoryAlgorithm());
        // Salt bytes come from getBytes() in the platform default charset, so the same fingerprint
        // and config give the same key each time; lookup or derivation failures propagate as the
        // declared exceptions.
        return new SecretKeySpec(keyFactory.generateSecret(new PBEKeySpec(fingerprintKey.toCharArray(), config.getSalt().getBytes(), config.getIterationCount(), config.getKeyLength())).getEncoded(), config.getKeyAlgorithm());
    }
}
