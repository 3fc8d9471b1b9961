package unnamed;

import java.security.Key;

/**
 * Supplies the key that protects the SDK's stored device data.
 */
public interface KeyProvider {
    Key getKey(boolean encrypt);
}
