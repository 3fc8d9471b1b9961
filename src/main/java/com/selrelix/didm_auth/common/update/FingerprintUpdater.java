/*
 * Supplies the account lists behind the two AccountUpdater operations and runs each account
 * through the inherited updateAccount flow. updatePendingAccounts takes its list from
 * getPushAccountList and updateAllAccounts takes it from getAccounts, and both handle accounts one
 * by one in list order.
 */
package com.selrelix.didm_auth.common.update;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.remote.legacy.api.NetworkController;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.registration.utils.RegistrationHelper;
import com.selrelix.token.tokens.api.TokensControllerCore;

import java.util.List;

import unnamed.AccountComponent;
import unnamed.AccountDatabase;
import unnamed.DeviceInfoRepository;
import com.google.gson.Gson;

public class FingerprintUpdater extends BaseFingerprintUpdater implements AccountUpdater {

    /**
     * Same object the superclass keeps as accountRepository; it is kept here to fetch the account
     * lists.
     */
    final AccountComponent accountsProvider;

    public FingerprintUpdater(Context context, DeviceRecognition deviceRecognition, AccountDatabase sessionStore,
                              AccountComponent accountRepository, Persistence persistence, TokensControllerCore tokensController,
                              NetworkController networkController, Gson deviceConfig,
                              RegistrationHelper fingerprintHelper, DeviceInfoRepository appConfig) {
        super(context, deviceRecognition, sessionStore, accountRepository, persistence, tokensController, networkController, deviceConfig, fingerprintHelper, appConfig);
        accountsProvider = accountRepository;
    }

    @Override
    public void updatePendingAccounts() {
        List<Account> pendingAccounts = accountsProvider.accountManager().getPushAccountList();
        // Loops inline instead of calling updateAccounts, but each account goes through the same
        // updateAccount call.
        for (final Account account : pendingAccounts) {
            updateAccount(account);
        }
    }

    @Override
    public void updateAllAccounts() {
        // Every returned account is sent, whatever its pending-update flag, because updateAccount
        // does not check that flag.
        List<Account> accounts = accountsProvider.accountManager().getAccounts();
        updateAccounts(accounts);
    }
}
