/*
 * Puts public account lookups on top of three package-private hooks that a subclass implements:
 * load all accounts, load pending accounts and record an account name. Each public entry point
 * that reaches a hook first asks DeviceRecognition for the device fingerprint key and passes it
 * along. The date searches scan the full list from getAccounts.
 */
package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.account.entities.Account;

import java.util.List;

import unnamed.AccountIdentifier;

public abstract class BaseAccountRepository {

    /**
     * Plain persistence, used here only to write the per-account flag in updatePushAccount.
     */
    private final Persistence persistence;
    private final DeviceRecognition deviceRecognition;

    BaseAccountRepository(final Persistence pers, final DeviceRecognition deviceRec) {
        this.persistence = pers;
        this.deviceRecognition = deviceRec;
    }

    /**
     * Returns the first account whose registration date equals the value, or null; it gives the
     * same result as findAccountByRegistrationDate.
     */
    public Account findAccountByDate(long value) {
        final List<Account> accounts = getAccounts();
        for (Account account : accounts) {
            if (account.getRegistrationDate() == value) {
                return account;
            }
        }

        return null;
    }

    abstract List<Account> loadPendingAccounts(String key);

    public List<Account> getAccounts() {
        return loadAllAccounts(deviceRecognition.getDeviceFingerprintKey());
    }

    public Account findAccountByRegistrationDate(final long registrationDate) {
        for (Account account : getAccounts()) {
            if (account.getRegistrationDate() == registrationDate) {
                return account;
            }
        }
        return null;
    }

    public List<Account> getPushAccountList() {
        // Returns whatever the subclass loads as pending; in AccountRepositoryImpl, that means
        // accounts flagged pending to update.
        return loadPendingAccounts(deviceRecognition.getDeviceFingerprintKey());
    }

    abstract List<Account> loadAllAccounts(String key);

    public void updatePushAccount(final Account account) {
        // The name is recorded first, then true is stored under the account's flag key. The flag
        // is written even when the subclass records nothing.
        addAccountName(account, deviceRecognition.getDeviceFingerprintKey());
        final String key = AccountIdentifier.getFlagKey(account);
        this.persistence.put(key, true);
    }

    abstract void addAccountName(Account account, String key);

}
