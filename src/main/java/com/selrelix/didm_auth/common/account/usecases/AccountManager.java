package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.didm_auth.common.account.entities.Account;

import java.util.List;

/**
 * Operations on the stored account list. Most updates match accounts by organization name together
 * with registration date.
 */
public interface AccountManager {

    void setActiveFaceAuth(Account account, boolean isActive);

    void setPendingUpdateFlag(Account account, boolean isPendingToUpdateFlag);

    List<Account> getAccounts();

    Account findAccountByRegistrationDate(long notificationDate);

    Account findAccountByOrgAndDate(String organizationName, long registrationDate);

    List<Account> getPushAccountList();

    void updatePushAccount(Account account);

    void setActivePushAlert(Account account, boolean isActivePush);

    void removeAccount(Account account);

    void setAccountUsername(Account account, String username);

    Account findAccountByDate(long registrationDate);
}
