/*
 * Turns a decrypted BusinessMessage and the account that decrypted it into the TransactionInfo
 * that gets published.
 */
package com.selrelix.didm_auth.push_auth.compatibility;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.firebase_service.payload.BusinessMessage;

public interface TransactionInfoFactory {
    TransactionInfo createTransactionInfo(BusinessMessage message, Account account);
}
