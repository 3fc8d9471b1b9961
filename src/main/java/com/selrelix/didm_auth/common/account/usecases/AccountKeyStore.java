/*
 * Persists and reads back an account's key material and token data from an AccountContainer,
 * spread across several stores. The account URL is encrypted with the device fingerprint key and
 * kept in Persistence, the server RSA public key and the device key pair go to AccountDatabase key
 * files under fixed file labels, and the mobile token seed is registered with the tokens
 * controller. storeAccountContainer writes all of these in one pass. The key getters load them
 * back by account identifier, and hasKeyPair needs every one of them to resolve.
 */
package com.selrelix.didm_auth.common.account.usecases;

import android.text.TextUtils;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.didm_auth.common.registration.payload.response.AdditionalDefinition;
import com.selrelix.token.tokens.api.ChallengeOtpSettings;
import com.selrelix.token.tokens.api.Token;
import com.selrelix.token.tokens.api.TokensControllerCore;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;
import unnamed.AuthenticationFactor;
import com.google.gson.Gson;

public class AccountKeyStore extends AuthFactorSupport implements AccountKeyStore2 {

    /**
     * Appended to the account identifier to form the Persistence key that decryptValue reads the
     * encrypted account URL from.
     */
    private static final String ACCOUNT_URL_SUFFIX = "-account_url";

    private final Persistence persistence;
    private final String deviceFingerprintKey;
    private final AccountDatabase keyTool;
    private final TokensControllerCore tokensCore;

    public AccountKeyStore(
            DeviceRecognition keyPairTool,
            AccountDatabase preference,
            Persistence persistence,
            TokensControllerCore tokensController
    ) {
        this.keyTool = preference;
        this.persistence = persistence;
        // Read once at construction; the same key encrypts the URL in storeAccountUrl and decrypts
        // it in decryptValue.
        this.deviceFingerprintKey = keyPairTool.getDeviceFingerprintKey();
        this.tokensCore = tokensController;
    }

    private void storeAccountUrl(AccountContainer container) {
        try {
            // If encryption throws SDKException, nothing is written and only a warning is logged,
            // so storeAccountContainer still goes on to the later steps.
            String encryptedAccountUrl = keyTool.encrypt(
                    container.getAccountURL(), deviceFingerprintKey
            );
            persistence.put(
                    AccountIdentifier.getEntryKey(container.getAccount()),
                    encryptedAccountUrl
            );
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(
                    this.getClass().getCanonicalName(),
                    "SDKException",
                    e.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT
            );
        }
    }

    private void storeSdkPairKey(AccountContainer container, String accountIdentifier) {
        try {
            // Written under the same two device file labels that getPublicKey and getPrivateKey
            // load from; an SDKException is logged and swallowed.
            keyTool.storeKeyPair(
                    true,
                    container.getSdkPairKey(),
                    accountIdentifier,
                    "DevicePrivateKeyFileName",
                    "DevicePublicKeyFileName"
            );
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(
                    this.getClass().getCanonicalName(),
                    "SDKException",
                    e.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT
            );
        }
    }

    private void registerSeedToken(AccountContainer container) {
        AdditionalDefinition additionalDefinition = this.findAuthFactor(
                container,
                AuthenticationFactor.MOBILE_TOKEN
        );
        if (additionalDefinition == null) {
            return;
        }
        String seedHash;
        // A seed hash that is already a String is passed as is; any other shape is serialized to
        // its JSON text with Gson before registration.
        if (isString(additionalDefinition.getDefinition().getSeedHash())) {
            seedHash = String.valueOf(additionalDefinition.getDefinition().getSeedHash());
        } else {
            seedHash = new Gson().toJson(additionalDefinition.getDefinition().getSeedHash());
        }
        // The token is registered against the account's registration date, not its identifier.
        this.tokensCore.registerTokenBySeed(container.getAccount().getRegistrationDate(), seedHash);
    }

    private void storeDidPublicKey(AccountContainer container, String accountIdentifier) {
        // The server key's exponent and modulus are each encoded by keyTool and saved under the
        // DID label that getServerPublicKey reads back.
        this.keyTool.saveDidPublicKey(
                accountIdentifier,
                "DIDPublicKeyFileName",
                this.keyTool.encode(
                        container.getServiceDefinition().getSecurityDefinition().getServerSecurityDefinition()
                                .getRsaPublicKeyEntity().getExponent()
                ),
                this.keyTool.encode(
                        container.getServiceDefinition().getSecurityDefinition().getServerSecurityDefinition()
                                .getRsaPublicKeyEntity().getModulus()
                )
        );
    }

    @Override
    public PublicKey getPublicKey(String accountIdentifier) {
        return keyTool.loadPublicKey(accountIdentifier, "DevicePublicKeyFileName");
    }

    @Override
    public PrivateKey getPrivateKey(String accountIdentifier) {
        return keyTool.loadPrivateKey(accountIdentifier, "DevicePrivateKeyFileName");
    }

    @Override
    public PublicKey getServerPublicKey(String accountIdentifier) {
        return keyTool.loadPublicKey(accountIdentifier, "DIDPublicKeyFileName");
    }

    @Override
    public boolean hasKeyPair(String accountIdentifier) {
        // Because && short-circuits, getPublicKeySpec is only reached once the device public key
        // has already loaded, so the spec conversion never starts from a missing key.
        return (
                this.getServerPublicKey(accountIdentifier) != null
                        && this.getPrivateKey(accountIdentifier) != null
                        && this.getPublicKey(accountIdentifier) != null
                        && this.getPublicKeySpec(accountIdentifier) != null
        );
    }

    @Override
    public Token getToken(Account account) {
        return this.tokensCore.getTokenByAccount(account);
    }

    @Override
    public RSAPublicKeySpec getPublicKeySpec(String accountIdentifier) {
        // Stays null when the RSA KeyFactory is unavailable or the key cannot be converted; in
        // both cases a warning is logged instead of throwing.
        RSAPublicKeySpec rsaPublicKeySpec = null;
        try {
            PublicKey publicKey = getPublicKey(accountIdentifier);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            rsaPublicKeySpec = keyFactory.getKeySpec(publicKey, RSAPublicKeySpec.class);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            LogUtils.logWarningWithPriority(
                    this.getClass().getCanonicalName(),
                    "NoSuchAlgorithmException",
                    e.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT
            );
        }

        return rsaPublicKeySpec;
    }

    @Override
    public void setFailedAttempts(int timeStepSized, Account account) {
        // Goes through getToken, so a subclass that overrides getToken changes which token is
        // updated here.
        Token token = this.getToken(account);
        if (token != null) {
            // The given value is stored as the token's time step size and the token is saved under
            // organization name and registration date; with no token this does nothing.
            token.setTimeStepSize(timeStepSized);
            this.tokensCore.saveToken(
                    token,
                    account.getOrganizationName(),
                    account.getRegistrationDate()
            );
        }
    }

    @Override
    public void storeAccountContainer(AccountContainer accountContainer) {
        // Order: encrypted URL, server public key, device key pair, then seed token. A failure in
        // the URL or key pair step is logged without stopping the steps after it.
        String accountIdentifier = AccountIdentifier.getIdentifier(accountContainer.getAccount());
        this.storeAccountUrl(accountContainer);
        this.storeDidPublicKey(accountContainer, accountIdentifier);
        this.storeSdkPairKey(accountContainer, accountIdentifier);
        this.registerSeedToken(accountContainer);
    }

    @Override
    public void storeChallengeSettings(ChallengeOtpSettings settings, Account account) {
        this.tokensCore.saveChallengeOtpTokenParameter(settings, AccountIdentifier.getIdentifier(account));
    }

    public boolean isString(Object token) {
        return token instanceof String;
    }

    @Override
    public String decryptValue(String accountIdentifier) {
        // A missing entry yields the "" default, which short-circuits to "" without calling
        // decrypt.
        String accountUrl = persistence.get(accountIdentifier + ACCOUNT_URL_SUFFIX, "");
        return !TextUtils.isEmpty(accountUrl)
                ? keyTool.decrypt(accountUrl, deviceFingerprintKey)
                : "";
    }
}
