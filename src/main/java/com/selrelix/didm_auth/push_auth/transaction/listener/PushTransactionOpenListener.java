package com.selrelix.didm_auth.push_auth.transaction.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Told when the push transaction screen opens with its transaction.
 */
public interface PushTransactionOpenListener {
    void onPushTransactionOpen(TransactionInfo transactionInfo);
}
