package com.selrelix.didm_auth.push_auth.alert.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Told when the push alert screen opens with its transaction.
 */
public interface PushAlertOpenListener {
    void onPushAlertOpen(TransactionInfo transactionInfo);
}
