package com.selrelix.didm_auth.push_auth.alert.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Told when a push alert's screen is opened.
 */
public interface PushAlertOpenListener {
    void onPushAlertOpen(TransactionInfo transactionInfo);
}
