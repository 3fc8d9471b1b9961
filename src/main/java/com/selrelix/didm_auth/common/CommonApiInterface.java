/*
 * Adds to DidAuthApi the calls CommonAPI provides: init, account URL lookup, push view properties
 * and a global configuration refresh.
 */
package com.selrelix.didm_auth.common;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.push_auth.transaction.views.PushTransactionViewProperties;

public interface CommonApiInterface {
    void didInit();
    String getAccountURL(Account account);
    PushTransactionViewProperties getPushTransactionViewPropertiesInstance();
    void updateGlobalConfig(Account account);

}
