package com.selrelix.didm_auth.push_auth.transaction.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Told when the user confirms or declines a push transaction.
 */
public interface PushTransactionActionListener {
    void onConfirmTransaction(TransactionInfo transactionInfo);

    void onDeclineTransaction(TransactionInfo transactionInfo);
}
