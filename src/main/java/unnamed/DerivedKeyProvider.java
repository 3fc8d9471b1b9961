package unnamed;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * Supplies a key derived on request; derivation may fail on an unknown algorithm or a bad key spec.
 */
public interface DerivedKeyProvider {
    Key getKey() throws NoSuchAlgorithmException, InvalidKeySpecException;
}
