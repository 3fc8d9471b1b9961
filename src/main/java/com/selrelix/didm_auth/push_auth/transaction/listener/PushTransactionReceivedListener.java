package com.selrelix.didm_auth.push_auth.transaction.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Told when a push transaction arrives.
 */
public interface PushTransactionReceivedListener {
    void onPushTransactionReceived(TransactionInfo transactionInfo);
}
