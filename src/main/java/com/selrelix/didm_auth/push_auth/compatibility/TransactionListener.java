/*
 * Receives each TransactionInfo that DefaultBusinessRequestProcessor.process builds.
 */
package com.selrelix.didm_auth.push_auth.compatibility;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

public interface TransactionListener {
    void onTransactionInfo(TransactionInfo transactionInfo);
}
