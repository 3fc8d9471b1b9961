package unnamed;

import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the offline token for a token key (the offline code a transaction carries) without the
 * server: an HMAC-SHA256 of the key and this device's masked instance id under the SDK's internal
 * key, cut to 8 digits by RFC 4226 dynamic truncation.
 */
public class OfflineVerifier {
    private static final int DIGITS = 8;

    private final Key key;
    private final DeviceRecognition deviceRecognition;

    public OfflineVerifier(Key key, DeviceRecognition deviceRecognition) {
        this.key = key;
        this.deviceRecognition = deviceRecognition;
    }

    public void getTokenValue(String tokenKey, OfflineTokenListener listener) {
        if (tokenKey == null || tokenKey.isEmpty()) {
            listener.onError("Missing token key");
            return;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
            String message = tokenKey + deviceRecognition.getDeviceFingerprintKeySha256();
            byte[] hash = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            listener.onTokenValue(String.format(Locale.ROOT, "%0" + DIGITS + "d", binary % 100_000_000));
        } catch (GeneralSecurityException e) {
            listener.onError(e.getMessage());
        }
    }
}
