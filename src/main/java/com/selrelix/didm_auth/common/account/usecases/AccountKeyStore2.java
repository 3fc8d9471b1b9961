package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;
import com.selrelix.token.tokens.api.ChallengeOtpSettings;
import com.selrelix.token.tokens.api.Token;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

/**
 * Key, token and per-account state access, keyed by alias, account or value string.
 */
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
}
