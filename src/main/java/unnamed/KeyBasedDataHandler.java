package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.Key;

/**
 * Reads what identifies this device (hardware names and ANDROID_ID) and gives the key-store key
 * that protects the stored device UUID.
 */
public class KeyBasedDataHandler {
    private final Context context;
    private final KeyProvider keyProvider;

    public KeyBasedDataHandler(Context context) {
        this.context = context.getApplicationContext();
        this.keyProvider = new KeyStoreKeyProvider(this.context);
    }

    public Key getKey(boolean encrypt) {
        return keyProvider.getKey(encrypt);
    }

    public String getDeviceData() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Build.MANUFACTURER + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.DEVICE + "|" + androidId;
    }
}
