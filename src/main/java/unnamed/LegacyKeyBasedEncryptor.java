package unnamed;

/**
 * Encryptor for devices below API 23, where the key is not a key-store key: the same AES/CBC text
 * format as SimpleSymmetricEncryptor, with the key given to each call.
 */
public class LegacyKeyBasedEncryptor extends SimpleSymmetricEncryptor {
    public LegacyKeyBasedEncryptor() {
        super(null);
    }
}
