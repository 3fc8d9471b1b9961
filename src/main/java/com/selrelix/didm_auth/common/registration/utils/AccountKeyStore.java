/*
 * Keeps two maps of RSA key pairs keyed by the text that extractCode takes from a URL: pairs
 * generated on the device, and server public keys taken from the first registration response.
 * Every lookup and insert runs the URL through extractCode, so the same URL string always reaches
 * the same entry. Both maps stay null until generateKey or storeKey creates them, and the getters
 * return the live maps.
 */
package com.selrelix.didm_auth.common.registration.utils;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.registration.model.response.FirstStepRegistrationResponse;

import java.math.BigInteger;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccountDatabase;

public class AccountKeyStore {
    static final String CODE_PARAM = "code=";
    public Map<String, AccountPairKey> generatedKeys;
    public Map<String, AccountPairKey> storedKeys;

    /**
     * Throws NullPointerException while storedKeys is still null; getGeneratedKey does the same
     * for generatedKeys.
     */
    public AccountPairKey getStoredKey(String url) {
        return storedKeys.get(extractCode(url));
    }

    public Map<String, AccountPairKey> getGeneratedKeys() {
        return generatedKeys;
    }

    public Map<String, AccountPairKey> getStoredKeys() {
        return storedKeys;
    }

    public AccountPairKey getGeneratedKey(String url) {
        return generatedKeys.get(extractCode(url));
    }

    // Returns the text following "code=" in the given url
    public String extractCode(String url) {
        // A null url returns this empty string.
        String code = "";
        if (url != null) {
            int startIndex = url.indexOf(CODE_PARAM) + CODE_PARAM.length();
            try {
                code = url.substring(startIndex);
            } catch (StringIndexOutOfBoundsException e) {
                LogUtils.logWarningWithPriority("KeysManger",
                        "StringIndexOutOfBoundsException getCodeToUrl", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            }
        }
        return code;
    }

    /**
     * A new 2048-bit pair is generated on every call. If the code already has an entry, that entry
     * is kept and the new pair is discarded.
     */
    public Map<String, AccountPairKey> generateKey(AccountDatabase accountDatabase, String url) {
        AccountPairKey keyPairSelrelix = accountDatabase.getRsaPairKey(2048);
        // A null map means nothing has been generated yet, so there is no existing entry to check.
        if (generatedKeys == null) {
            generatedKeys = new HashMap<>();
        } else if (generatedKeys.containsKey(extractCode(url))) {
            return generatedKeys;
        }
        generatedKeys.put(extractCode(url), keyPairSelrelix);
        return generatedKeys;
    }

    public void storeKey(String code, AccountPairKey keyPairSelrelix) {
        // A null pair is ignored; an existing entry for the same code is replaced.
        if (keyPairSelrelix != null) {
            if (storedKeys == null) {
                storedKeys = new HashMap<>();
            }
            storedKeys.put(code, keyPairSelrelix);
        }
    }

    public void storeKeyFromResponse(String url, FirstStepRegistrationResponse firstStepRegistrationResponse) {
        AccountPairKey keyPairSelrelix = new AccountPairKey();
        // Modulus and exponent are parsed as decimal strings, the form setClientRsaKey writes; a
        // non-numeric value throws NumberFormatException. Only the public half is set.
        keyPairSelrelix.pblKey = new RSAPublicKeySpec(
                new BigInteger(firstStepRegistrationResponse.getSecurityDefinition().getServerSecurityDefinition().getRsaPublicKeyEntity().getModulus()),
                new BigInteger(firstStepRegistrationResponse.getSecurityDefinition().getServerSecurityDefinition().getRsaPublicKeyEntity().getExponent()));
        String code = extractCode(url);
        storeKey(code, keyPairSelrelix);
    }
}
