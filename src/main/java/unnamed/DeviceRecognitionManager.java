package unnamed;

import android.os.Build;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;

import java.util.UUID;

/**
 * The device's identity: a UUID made once and kept sealed under "uuid_fingerprint" (the entry
 * SharedProvider checks), the fingerprint built from it and the device data, and the fingerprint
 * key (SHA-256 hex of the fingerprint). The last fingerprint key sent is kept under
 * "fingerprint_key_updated" (hasUpdatedFingerprint); a key from an older SDK under
 * "legacy_fingerprint_key".
 */
public class DeviceRecognitionManager implements DeviceRecognition {
    private static final String UUID_KEY = "uuid_fingerprint";
    private static final String UPDATED_KEY = "fingerprint_key_updated";
    private static final String LEGACY_KEY = "legacy_fingerprint_key";

    private Persistence persistence;
    private final RecognitionHelper helper;
    private String uuid;

    public DeviceRecognitionManager(Persistence persistence, RecognitionHelper helper) {
        this.persistence = persistence;
        this.helper = helper;
    }

    @Override
    public synchronized String getUuidDeviceFingerprint() {
        if (uuid != null) {
            return uuid;
        }
        String sealed = persistence.get(UUID_KEY, null);
        if (sealed != null) {
            try {
                uuid = helper.open(sealed);
                return uuid;
            } catch (SDKException e) {
                LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "SDKException", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            }
        }
        uuid = UUID.randomUUID().toString();
        try {
            persistence.put(UUID_KEY, helper.seal(uuid));
        } catch (SDKException e) {
            // Without a usable key-store key the UUID lives only as long as this object.
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "SDKException", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return uuid;
    }

    @Override
    public String getDeviceFingerprint() {
        return helper.fingerprint(getUuidDeviceFingerprint());
    }

    @Override
    public String getDeviceFingerprintKey() {
        return helper.fingerprintKey(getDeviceFingerprint());
    }

    @Override
    public String getDeviceFingerprintKeySha256() {
        return ShaUtils.stringToSHA256(getDeviceFingerprintKey());
    }

    @Override
    public String getOs() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    @Override
    public boolean hasUpdatedFingerprint() {
        String current = getDeviceFingerprintKey();
        boolean updated = current.equals(persistence.get(UPDATED_KEY, null));
        if (!updated) {
            persistence.put(UPDATED_KEY, current);
        }
        return updated;
    }

    @Override
    public boolean hasUpdatedFingerprintByClientId(String clientId) {
        String key = UPDATED_KEY + "-" + clientId;
        String current = getDeviceFingerprintKey();
        boolean updated = current.equals(persistence.get(key, null));
        if (!updated) {
            persistence.put(key, current);
        }
        return updated;
    }

    @Override
    public String getLegacyFingerprintKey() {
        return persistence.get(LEGACY_KEY, "");
    }
}
