/*
 * Declares key, token, challenge and account-container operations, looked up by alias, value or
 * account. It also adds default methods that forward to those operations under other names, so an
 * implementation supplies only the abstract methods and every alias follows it.
 */
package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.token.tokens.api.ChallengeOtpSettings;
import com.selrelix.token.tokens.api.Token;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

public interface AccountKeyStore2 {

    PublicKey getPublicKey(String alias);

    PrivateKey getPrivateKey(String alias);

    PublicKey getServerPublicKey(String value);

    boolean hasKeyPair(String alias);

    Token getToken(Account account);

    RSAPublicKeySpec getPublicKeySpec(String value);

    void setFailedAttempts(int value, Account account);

    void storeAccountContainer(AccountContainer container);

    void storeChallengeSettings(ChallengeOtpSettings value, Account account);

    String decryptValue(String data);

    // The same operations under the names callers use.
    default boolean contains(String alias) { return hasKeyPair(alias); }

    /**
     * containsKey and hasKeys answer exactly as hasKeyPair does for the same alias.
     */
    default boolean containsKey(String alias) { return hasKeyPair(alias); }

    default boolean hasKeys(String alias) { return hasKeyPair(alias); }

    /**
     * All three of these public key lookups go to getServerPublicKey, not getPublicKey, and pass
     * the alias as its value argument.
     */
    default PublicKey getStoredPublicKey(String alias) { return getServerPublicKey(alias); }

    default PublicKey getPeerPublicKey(String alias) { return getServerPublicKey(alias); }

    default PublicKey getSecondaryPublicKey(String alias) { return getServerPublicKey(alias); }

    /**
     * Both URL getters pass the alias to decryptValue as its data and return the result unchanged.
     */
    default String getUrl(String alias) { return decryptValue(alias); }

    default String getUpdateUrl(String alias) { return decryptValue(alias); }

    /**
     * Forwards the int and account to setFailedAttempts unchanged.
     */
    default void setTokenLifetime(int value, Account account) { setFailedAttempts(value, account); }

    default void setChallengeSettings(ChallengeOtpSettings value, Account account) { storeChallengeSettings(value, account); }

    default RSAPublicKeySpec getKeySpec(String alias) { return getPublicKeySpec(alias); }

    /**
     * save and storeAccountContainer are the same operation.
     */
    default void save(AccountContainer container) { storeAccountContainer(container); }
}
