package unnamed;

import android.content.SharedPreferences;

import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;

/**
 * Persistence over the encrypted preferences; objects are stored as JSON (read back with
 * get(key, null) and GsonUtil.fromJson).
 */
public class PersistenceEncryptedImp extends PersistenceImp implements PersistenceEncrypted {

    public PersistenceEncryptedImp(SharedPreferences preferences) {
        super(preferences);
    }

    @Override
    public void putObject(String key, Object object) {
        put(key, GsonUtil.toJson(object));
    }
}
