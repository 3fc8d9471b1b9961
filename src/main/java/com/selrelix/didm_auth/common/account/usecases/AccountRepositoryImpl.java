/*
 * Stores each account in encrypted persistence as one JSON AccountContainer under that account's
 * storage key. An index entry, "names_accounts", holds a JSON list of those keys. Reads walk the
 * index and parse each container, while updates read one container, change it and put the whole
 * container back under the same key. Adding and removing names keep the index in step, and the
 * base class builds its public lookups on loadAllAccounts, loadPendingAccounts and addAccountName.
 */
package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.selrelix_sdk.data.local.persistence.api.PersistenceEncrypted;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.entities.AccountContainer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountIdentifier;

public class AccountRepositoryImpl extends BaseAccountRepository implements AccountManager {

    /**
     * The same object the base class receives as plain persistence, kept here with its encrypted
     * type for get, putObject and remove.
     */
    private final PersistenceEncrypted encryptedStorage;

    public AccountRepositoryImpl(final PersistenceEncrypted persistence, final DeviceRecognition deviceRecognition) {
        super(persistence, deviceRecognition);
        this.encryptedStorage = persistence;
    }
    
    @SuppressWarnings("unchecked")
    private ArrayList<String> loadAccountNames() {
        // Passes null as the default when the index entry is absent.
        final String jsonNames = encryptedStorage.get("names_accounts", null);
        return GsonUtil.fromJsonToList(jsonNames);
    }
    
    // When pendingOnly is set, only accounts flagged as pending to update are returned
    private List<Account> loadAccounts(boolean pendingOnly) {
        final ArrayList<String> accountNames = loadAccountNames();
        final ArrayList<Account> loadedAccounts = new ArrayList<>();
        // Each listed key is looked up and parsed on its own; a container that parses to null is
        // skipped instead of stopping the load.
        for (String accountName : accountNames) {
            final String container = encryptedStorage.get(accountName, null);
            final AccountContainer accountContainer = GsonUtil.fromJson(container, AccountContainer.class);
            // With pendingOnly false every parsed container passes; with true, keys A (pending)
            // and B (not pending) yield only A's account.
            if (accountContainer != null && (!pendingOnly || accountContainer.isPendingToUpdate())) {
                loadedAccounts.add(accountContainer.getAccount());
            }
        }
        return loadedAccounts;
    }
    
    @Override
    List<Account> loadPendingAccounts(String key) {
        // The key argument is not used; the result depends only on the stored pending flags.
        return loadAccounts(true);
    }
    
    @Override
    public void setActiveFaceAuth(Account account, boolean active) {
        // Reads, changes and writes back the whole container; if nothing is stored under the
        // account's key, nothing is written.
        final String containerString = encryptedStorage.get(AccountIdentifier.getStorageKey(account), null);
        final AccountContainer container = GsonUtil.fromJson(containerString, AccountContainer.class);
        if (container != null) {
            container.getAccount().setActiveFaceAuth(active);
            encryptedStorage.putObject(AccountIdentifier.getStorageKey(account), container);
        }
    }
    
    @Override
    public void setPendingUpdateFlag(Account account, boolean value) {
        // The flag is set on the container, not on the account, and loadAccounts(true) filters on
        // it.
        final String containerString = encryptedStorage.get(AccountIdentifier.getStorageKey(account), null);
        final AccountContainer container = GsonUtil.fromJson(containerString, AccountContainer.class);
        if (container != null) {
            container.setPendingToUpdate(value);
            encryptedStorage.putObject(AccountIdentifier.getStorageKey(account), container);
        }
    }
    
    @Override
    public Account findAccountByOrgAndDate(String organizationName, long accountRegistrationDate) {
        // Scans every stored account and returns the first whose registration date and
        // organization name both match, or null if none does.
        for (Account account : getAccounts()) {
            if (account.getRegistrationDate() == accountRegistrationDate && account.getOrganizationName().equals(organizationName)) {
                return account;
            }
        }
        return null;
    }

    @Override
    List<Account> loadAllAccounts(String key) {
        // The key argument is not used here either.
        return loadAccounts(false);
    }

    @Override
    void addAccountName(Account account, String deviceFingerprintKey) {
        // Appends the key without checking for an existing entry, so adding the same account twice
        // lists it twice. When the index parses to null, nothing is written.
        final ArrayList<String> names = loadAccountNames();
        if (names != null) {
            names.add(AccountIdentifier.getStorageKey(account));
            encryptedStorage.putObject("names_accounts", names);
        }
    }
    
    @Override
    public void setActivePushAlert(Account account, boolean active) {
        // Same read-modify-write as setActiveFaceAuth, changing the push alert flag.
        final String containerString = encryptedStorage.get(AccountIdentifier.getStorageKey(account), null);
        final AccountContainer container = GsonUtil.fromJson(containerString, AccountContainer.class);
        if (container != null) {
            container.getAccount().setActivePushAlert(active);
            encryptedStorage.putObject(AccountIdentifier.getStorageKey(account), container);
        }
    }
    
    @Override
    public void removeAccount(Account account) {
        final String accountIdentifier = AccountIdentifier.getStorageKey(account);
        // Deletes the container before rewriting the index.
        encryptedStorage.remove(accountIdentifier);
        final List<String> accountNames = loadAccountNames();
        final ArrayList<String> newAccountNamesList = new ArrayList<>();
        // Keeps every name except this key, so duplicate entries for the account are all dropped.
        for (String name : accountNames) {
            if (!name.equals(accountIdentifier)) {
                newAccountNamesList.add(name);
            }
        }
        encryptedStorage.putObject("names_accounts", newAccountNamesList);
    }
    
    @Override
    public void setAccountUsername(Account account, String value) {
        // Same read-modify-write pattern, replacing the account's username.
        final String containerString = encryptedStorage.get(AccountIdentifier.getStorageKey(account), null);
        final AccountContainer container = GsonUtil.fromJson(containerString, AccountContainer.class);
        if (container != null) {
            container.getAccount().setUsername(value);
            encryptedStorage.putObject(AccountIdentifier.getStorageKey(account), container);
        }
    }
}
