/*
 * An async operation that logs an attempt and then asks the AccountUpdater to refresh every
 * account. It produces no value, and onResult does nothing. The constructor rejects a null updater
 * with NullArgumentException.
 */
package com.selrelix.didm_auth.push_auth.compatibility;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.model.generic.AsyncOperation;
import com.selrelix.didm_auth.common.update.AccountUpdater;

import unnamed.NullArgumentException;

public class AccountInfoUpdateRequest implements AsyncOperation<Void> {

    private final AccountUpdater updateListener;

    public AccountInfoUpdateRequest(AccountUpdater updateListener) {
        if (updateListener == null) {
            throw new NullArgumentException();
        }
        this.updateListener = updateListener;
    }

    @Override
    public Void compute() {

        LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                "connectionRequest",
                "Trying to update information account on DID",
                LogMessagePriority.NOT_IMPORTANT_NOT_URGENT);

        // Unlike AccountUpdateRequest, which refreshes only pending accounts, this covers all of
        // them.
        updateListener.updateAllAccounts();
        return null;
    }

    @Override
    public void onResult(Void result) {
    }
}
