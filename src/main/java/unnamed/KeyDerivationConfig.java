package unnamed;

/**
 * The settings DeviceFingerprintKeyProvider derives its key with: the PBE key factory algorithm, the
 * salt, the iteration count, the key length in bits and the algorithm of the resulting key. The tree
 * holds no values for them; whoever holds the settings configures the one instance, and getInstance
 * returns it (null until then).
 */
public final class KeyDerivationConfig {
    private static volatile KeyDerivationConfig instance;

    private final String keyFactoryAlgorithm;
    private final String salt;
    private final int iterationCount;
    private final int keyLength;
    private final String keyAlgorithm;

    private KeyDerivationConfig(String keyFactoryAlgorithm, String salt, int iterationCount, int keyLength,
                                String keyAlgorithm) {
        this.keyFactoryAlgorithm = keyFactoryAlgorithm;
        this.salt = salt;
        this.iterationCount = iterationCount;
        this.keyLength = keyLength;
        this.keyAlgorithm = keyAlgorithm;
    }

    public static KeyDerivationConfig configure(String keyFactoryAlgorithm, String salt, int iterationCount,
                                                int keyLength, String keyAlgorithm) {
        instance = new KeyDerivationConfig(keyFactoryAlgorithm, salt, iterationCount, keyLength, keyAlgorithm);
        return instance;
    }

    public static KeyDerivationConfig getInstance() {
        return instance;
    }

    public String getKeyFactoryAlgorithm() {
        return keyFactoryAlgorithm;
    }

    public String getSalt() {
        return salt;
    }

    public int getIterationCount() {
        return iterationCount;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public String getKeyAlgorithm() {
        return keyAlgorithm;
    }
}
