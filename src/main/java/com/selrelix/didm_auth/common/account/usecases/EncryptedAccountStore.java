/*
 * Stores each account's full AccountContainer as one object in PersistenceEncrypted under its
 * account identifier. Every getter reloads that object from JSON and pulls the requested part from
 * it. The device key pair and server public key are rebuilt into RSA keys with KeyFactory. Token
 * and challenge-setting calls do nothing here.
 */
package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.token.tokens.api.ChallengeOtpSettings;
import com.selrelix.token.tokens.api.Token;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import unnamed.AccountIdentifier;

public class EncryptedAccountStore extends AuthFactorSupport implements AccountKeyStore2 {

    private final PersistenceEncrypted encryptedStore;

    public EncryptedAccountStore(PersistenceEncrypted encryptedStore) {
        this.encryptedStore = encryptedStore;
    }

    private PublicKey toPublicKey(AccountPairKey sdkPairKey) {
        try {
            BigInteger modulus = sdkPairKey.pblKey.getPublicExponent();
            BigInteger exponent = sdkPairKey.pblKey.getModulus();
            KeyFactory factory = KeyFactory.getInstance("RSA");
            // The spec receives the stored modulus first and the public exponent second, which is
            // the argument order RSAPublicKeySpec expects.
            return factory.generatePublic(new RSAPublicKeySpec(exponent, modulus));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            LogUtils.logWarningWithPriority(
                    this.getClass().getCanonicalName(),
                    "SDKException",
                    e.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT
            );
            return null;
        }
    }

    private PrivateKey toPrivateKey(AccountPairKey sdkPairKey) {
        try {
            BigInteger modulus = sdkPairKey.prvKey.getPrivateExponent();
            BigInteger exponent = sdkPairKey.prvKey.getModulus();
            KeyFactory factory = KeyFactory.getInstance("RSA");
            // Likewise the private spec receives the stored modulus first and the private exponent
            // second, in RSAPrivateKeySpec order.
            return factory.generatePrivate(new RSAPrivateKeySpec(exponent, modulus));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            LogUtils.logWarningWithPriority(
                    this.getClass().getCanonicalName(),
                    "SDKException",
                    e.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT
            );
            return null;
        }
    }

    @Override
    public PublicKey getPublicKey(String accountIdentifier) {
        AccountContainer container = this.getAccountContainer(accountIdentifier);
        if (container != null) {
            return this.toPublicKey(container.getSdkPairKey());
        }
        return null;
    }

    @Override
    public PrivateKey getPrivateKey(String accountIdentifier) {
        AccountContainer container = this.getAccountContainer(accountIdentifier);
        if (container != null) {
            return this.toPrivateKey(container.getSdkPairKey());
        }
        return null;
    }

    @Override
    public PublicKey getServerPublicKey(String accountIdentifier) {
        AccountContainer container = this.getAccountContainer(accountIdentifier);
        if (container != null) {
            return this.toPublicKey(container.getPublicServerKey());
        }
        return null;
    }

    protected AccountContainer getAccountContainer(String accountIdentifier) {
        // Reads with a null default; the callers in this class treat a null container as no stored
        // account.
        String content = this.encryptedStore.get(accountIdentifier, null);
        return GsonUtil.fromJson(content, AccountContainer.class);
    }

    @Override
    public boolean hasKeyPair(String accountIdentifier) {
        // Only the presence of a stored container is checked; the keys inside it are not
        // converted.
        return this.getAccountContainer(accountIdentifier) != null;
    }

    @Override
    public Token getToken(Account account) {
        // Always null in this store.
        return null;
    }

    @Override
    public RSAPublicKeySpec getPublicKeySpec(String accountIdentifier) {
        AccountContainer container = this.getAccountContainer(accountIdentifier);
        // Returns the stored public key spec directly, with no KeyFactory conversion.
        return container != null ? container.getSdkPairKey().pblKey : null;
    }

    @Override
    public void setFailedAttempts(int timeStepSized, Account account) {}

    @Override
    public void storeAccountContainer(AccountContainer accountContainer) {
        String accountIdentifier = AccountIdentifier.getIdentifier(accountContainer.getAccount());
        // The whole container is overwritten under the identifier on every call.
        this.encryptedStore.putObject(accountIdentifier, accountContainer);
    }

    @Override
    public void storeChallengeSettings(ChallengeOtpSettings settings, Account account) {}

    @Override
    public String decryptValue(String accountIdentifier) {
        AccountContainer container = this.getAccountContainer(accountIdentifier);
        if (container != null) {
            // The URL is returned as stored in the container; "" is returned when no container
            // exists.
            return container.getAccountURL();
        }
        return "";
    }
}
