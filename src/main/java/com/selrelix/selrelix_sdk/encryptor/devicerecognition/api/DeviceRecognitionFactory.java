package com.selrelix.selrelix_sdk.encryptor.devicerecognition.api;

import android.content.Context;
import android.os.Build;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.KeyBasedEncryptor;
import com.selrelix.selrelix_sdk.encryptor.legacy.api.EncryptorFactory;

import unnamed.DeviceRecognitionManager;
import unnamed.KeyBasedDataHandler;
import unnamed.RecognitionHelper;

/**
 * Class that return a new instance of Device Recognition.
 */

public class DeviceRecognitionFactory {

    /**
     * Obtains a new instance of DeviceRecognition.
     *
     * @param context     Android context.
     * @param persistence Persistence to store keys.
     * @return DeviceRecognition instance.
     */
    public static DeviceRecognition getNewDeviceRecognitionInstance(Context context,
                                                                    Persistence persistence) {

        int androidOSVersion = Build.VERSION.SDK_INT;

        // Each call builds a fresh handler, encryptor and helper chain; only the given persistence
        // is shared with the caller.
        KeyBasedDataHandler keyBasedDataHandler = new KeyBasedDataHandler(context);

        // The encryptor type follows the running API level, as decided by
        // EncryptorFactory.getKeyBasedEncryptor.
        KeyBasedEncryptor keyBasedEncryptor = EncryptorFactory.getKeyBasedEncryptor(
                androidOSVersion);

        RecognitionHelper recognitionHelper = new RecognitionHelper(keyBasedDataHandler,
                keyBasedEncryptor);

        return new DeviceRecognitionManager(persistence, recognitionHelper);
    }
}
