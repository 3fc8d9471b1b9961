/*
 * Keeps the device's account list as one string under "push_accounts", with one encoded entry per
 * account joined by '|', and per-account flags under separate keys. Reads split the string,
 * decrypt each entry with the device fingerprint key and deserialize it. Every mutator except
 * setPendingUpdateFlag reloads the full list through the inherited getAccounts, changes the
 * matching account, re-serializes every entry and overwrites the whole string. Accounts are
 * matched by organization name plus registration date, or by AccountIdentifier in removeAccount.
 * Removing an account also deletes its flags, challenge OTP keys and key files.
 */
package com.selrelix.didm_auth.common.account.usecases;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.account.entities.Account;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountCrypto;
import unnamed.AccountDatabase;
import unnamed.AccountIdentifier;

public class AccountRepository extends BaseAccountRepository implements AccountManager {

    /**
     * Joins the accumulated list with one more entry, e.g. "eA" and "eB" become "eA|eB", and
     * adding "eC" then gives "eA|eB|eC".
     */
    private static final String ACCOUNT_ENTRY_FORMAT = "%s|%s";

    private final Context context;
    private final Persistence persistence;
    private final AccountDatabase keyTool;
    private final DeviceRecognition deviceRecognition;

    public AccountRepository(
            Context context,
            Persistence preference,
            AccountDatabase keyTool,
            DeviceRecognition keyPairTool
    ) {
        super(preference, keyPairTool);
        this.context = context;
        this.persistence = preference;
        this.keyTool = keyTool;
        this.deviceRecognition = keyPairTool;
    }

    private void setPendingUpdate(Account account, boolean isPendingToUpdate) {
        String identifier = AccountIdentifier.getIdentifier(account);
        // The pending-update flag lives under its own key per account identifier, outside the
        // "push_accounts" string.
        persistence.put("Account-PendingToUpdate-" + identifier, isPendingToUpdate);
    }

    private void removeChallengeOtpSettings(String accountIdentifier) {
        persistence.remove("ChallengeOtp-length-" + accountIdentifier);
        persistence.remove("ChallengeOtp-timeStepType-" + accountIdentifier);
        persistence.remove("ChallengeOtp-timeStepValue-" + accountIdentifier);
        persistence.remove("ChallengeOtp-timeStepValue-" + accountIdentifier);
    }

    private String getStoredPushAccounts() {
        // Runs the fingerprint validity check whenever the "fingerprint_valid" key is absent,
        // before the account list is read.
        if (!persistence.contains("fingerprint_valid")) {
            new com.selrelix.didm_auth.application.FingerprintValidityChecker(context, persistence, deviceRecognition, keyTool)
                    .checkFingerprintValid();
        }
        return persistence.get("push_accounts", null);
    }

    private boolean isPendingUpdate(Account account) {
        String identifier = AccountIdentifier.getIdentifier(account);
        // Accounts that never had the flag written count as not pending.
        return persistence.get("Account-PendingToUpdate-" + identifier, false);
    }

    private void clearAccountEntry(Account account) {
        String key = AccountIdentifier.getEntryKey(account);
        // The entry key is first overwritten with null and then removed.
        persistence.put(key, null);
        persistence.remove(key);
    }

    private void removeAccountState(String accountIdentifier) {
        persistence.remove("Is-Migrated-" + accountIdentifier);
        persistence.remove("Account-PendingToUpdate-" + accountIdentifier);
    }

    private void removeKeyFiles(String id) {
        keyTool.deleteKeyFile(id, "DevicePrivateKeyFileName");
        keyTool.deleteKeyFile(id, "DevicePublicKeyFileName");
        keyTool.deleteKeyFile(id, "DIDPublicKeyFileName");
    }

    /**
     * Any exception from decryption is turned into an empty string rather than propagated.
     */
    private String decryptField(String key, String encryptedFields) {
        try {
            return keyTool.decrypt(encryptedFields, key);
        } catch (Exception e) {
            return "";
        }
    }

    private List<Account> loadAccounts(String deviceFingerprintKey, boolean onlyPending) {
        ArrayList<Account> accounts = new ArrayList<>();
        String push_accounts_encrypted = getStoredPushAccounts();
        if (push_accounts_encrypted != null) {
            // Stored accounts are encrypted entries joined by '|'
            String[] accountsArray = push_accounts_encrypted.split("\\|");
            for (String rawAccount : accountsArray) {
                String account = decryptField(deviceFingerprintKey, rawAccount);
                Account deserializedAccount = AccountCrypto.deserializeAccount(account);
                // Entries that deserialize to null are skipped; when onlyPending is set, only
                // accounts whose pending flag is true are kept.
                if (deserializedAccount != null && (!onlyPending || isPendingUpdate(deserializedAccount))) {
                    accounts.add(deserializedAccount);
                }
            }
        }
        return accounts;
    }

    private void savePushAccounts(String pushAccounts) {
        persistence.put("push_accounts", pushAccounts);
    }

    @Override
    List<Account> loadPendingAccounts(String deviceFingerprintKey) {
        return loadAccounts(deviceFingerprintKey, true);
    }

    @Override
    public void setActiveFaceAuth(Account account, boolean isActivated) {
        // Starts as null so the first entry is stored without a leading separator.
        String encyptedAccounts = null;
        List<Account> accounts = getAccounts();
        for (Account tmp : accounts) {
            if (tmp.getOrganizationName().equals(account.getOrganizationName())
                    && tmp.getRegistrationDate() == account.getRegistrationDate()) {
                tmp.setActiveFaceAuth(isActivated);
            }
            // Every account is re-serialized and appended, not just the matched one, because the
            // whole list is rewritten.
            String serializecAccount = AccountCrypto.serializeAccount(tmp);
            String encryptedEntry = keyTool.encode(serializecAccount);
            if (encyptedAccounts != null) {
                encyptedAccounts = String.format(ACCOUNT_ENTRY_FORMAT, encyptedAccounts, encryptedEntry);
            } else {
                encyptedAccounts = encryptedEntry;
            }
        }
        // With no accounts loaded the string stays null, and null is what gets saved.
        savePushAccounts(encyptedAccounts);

    }

    @Override
    public void setPendingUpdateFlag(Account account, boolean isActivated) {
        List<Account> accounts = getAccounts();
        for (Account tmp : accounts) {
            if (tmp.getOrganizationName().equals(account.getOrganizationName())
                    && tmp.getRegistrationDate() == account.getRegistrationDate()) {
                // Only the per-account flag key changes; the stored account list is not rewritten.
                setPendingUpdate(tmp, isActivated);
            }
        }
    }

    @Override
    public Account findAccountByOrgAndDate(String organizationName, long registrationDate) {
        // Returns the first account matching both registration date and organization name, or null
        // when none matches.
        for (Account account : getAccounts()) {
            if(account.getRegistrationDate() == registrationDate
                    && account.getOrganizationName().equals(organizationName)){
                return account;
            }
        }
        return null;
    }

    @Override
    List<Account> loadAllAccounts(String deviceFingerprintKey) {
        return loadAccounts(deviceFingerprintKey, false);
    }

    @Override
    void addAccountName(Account account, String deviceFingerprintKey) {
        try {
            // Reads the raw key directly, so unlike loadAccounts it does not trigger the
            // fingerprint validity check.
            String push_accounts_encrypted = persistence.get("push_accounts", null);
            String accountSerialized = AccountCrypto.serializeAccount(account);
            String accountEntry = keyTool.encrypt(accountSerialized, deviceFingerprintKey);

            // Nothing checks whether the account is already listed, so adding the same account
            // twice appends a second entry.
            if (push_accounts_encrypted != null) {
                push_accounts_encrypted = String.format(ACCOUNT_ENTRY_FORMAT, push_accounts_encrypted, accountEntry);
            } else {
                push_accounts_encrypted = accountEntry;
            }
            savePushAccounts(push_accounts_encrypted);
            // A newly added account starts with its pending-update flag false.
            setPendingUpdate(account, false);
        } catch (SDKException e) {
            // Encryption runs before anything is saved, so on SDKException the stored list is left
            // unchanged.
            LogUtils.logWarningWithPriority(
                    this.getClass().getCanonicalName(),
                    "SDKException",
                    e.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT
            );
        }
    }

    @Override
    public void setActivePushAlert(Account account, boolean isActivated) {
        String encyptedAccounts = null;
        List<Account> accounts = getAccounts();
        for (Account tmp : accounts) {
            if (tmp.getOrganizationName().equals(account.getOrganizationName())
                    && tmp.getRegistrationDate() == account.getRegistrationDate()) {
                tmp.setActivePushAlert(isActivated);
            }
            String serializecAccount = AccountCrypto.serializeAccount(tmp);
            String encryptedEntry = keyTool.encode(serializecAccount);
            if (encyptedAccounts != null) {
                encyptedAccounts = String.format(ACCOUNT_ENTRY_FORMAT, encyptedAccounts, encryptedEntry);
            } else {
                encyptedAccounts = encryptedEntry;
            }
        }
        savePushAccounts(encyptedAccounts);
    }

    @Override
    public void removeAccount(Account account) {
        String accountIdentifier = AccountIdentifier.getIdentifier(account);
        String encyptedAccounts = null;
        List<Account> accounts = getAccounts();
        for (Account tmp : accounts) {
            String identifier = AccountIdentifier.getIdentifier(tmp);
            // Entries with the removed account's identifier are dropped and every other entry is
            // re-encoded.
            if (accountIdentifier.equals(identifier)) {
                continue;
            }
            String serializedAccount = AccountCrypto.serializeAccount(tmp);
            String encryptedEntry = keyTool.encode(serializedAccount);
            if (encyptedAccounts != null) {
                encyptedAccounts = String.format(ACCOUNT_ENTRY_FORMAT, encyptedAccounts, encryptedEntry);
            } else {
                encyptedAccounts = encryptedEntry;
            }
        }
        savePushAccounts(encyptedAccounts);
        // When no accounts remain, "fingerprint_valid" is written as null alongside the null list.
        if (encyptedAccounts == null) {
            persistence.put("fingerprint_valid", null);
        }
        // After the list is rewritten, the account's URL entry, state flags, challenge OTP keys
        // and three key files are deleted.
        clearAccountEntry(account);
        removeAccountState(accountIdentifier);
        removeChallengeOtpSettings(accountIdentifier);
        removeKeyFiles(accountIdentifier);
    }

    @Override
    public void setAccountUsername(Account account, String username) {
        String encyptedAccounts = null;
        List<Account> accounts = getAccounts();
        for (Account tmp : accounts) {
            if (tmp.getOrganizationName().equals(account.getOrganizationName())
                    && tmp.getRegistrationDate() == account.getRegistrationDate()) {
                tmp.setUsername(username);
            }
            String serializecAccount = AccountCrypto.serializeAccount(tmp);
            String encryptedEntry = keyTool.encode(serializecAccount);
            if (encyptedAccounts != null) {
                encyptedAccounts = String.format(ACCOUNT_ENTRY_FORMAT, encyptedAccounts, encryptedEntry);
            } else {
                encyptedAccounts = encryptedEntry;
            }
        }
        savePushAccounts(encyptedAccounts);
    }
}
