/*
 * Abstraction for loading one page of transactions of a given type and status for an account, with
 * results and failures delivered through the listener rather than returned.
 */
package com.selrelix.didm_auth.inbox;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.inbox.listener.TransactionInfoListener;
import com.selrelix.didm_auth.push_auth.StatusTransaction;

public interface TransactionFetcher {

  void getAllTransactionsByType(
      Account account,
      TransactionInfo.TransactionType transactionType,
      int pageNumber,
      TransactionInfoListener listener,
      StatusTransaction statusTransaction);
}
