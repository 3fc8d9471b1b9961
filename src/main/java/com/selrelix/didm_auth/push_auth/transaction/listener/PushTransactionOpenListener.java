package com.selrelix.didm_auth.push_auth.transaction.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Told when a push transaction's screen is opened.
 */
public interface PushTransactionOpenListener {
    void onPushTransactionOpen(TransactionInfo transactionInfo);
}
