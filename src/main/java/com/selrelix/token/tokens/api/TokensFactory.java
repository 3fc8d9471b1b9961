/*
 * Static factory that returns the concrete controller only through the TokensControllerCore
 * interface; the private constructor stops instantiation.
 */
package com.selrelix.token.tokens.api;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.token.tokens.DefaultTokensController;

public class TokensFactory {
    private TokensFactory() { }

    /**
     * Each call builds a fresh DefaultTokensController from the given persistence, encryptor and
     * device recognition; nothing is cached or shared between calls.
     */
    public static TokensControllerCore getNewTokensInstance(
            Persistence persistence, SymmetricalEncryptor encryptor, DeviceRecognition deviceRecognition) {
        return new DefaultTokensController(persistence, encryptor, deviceRecognition);
    }
}
