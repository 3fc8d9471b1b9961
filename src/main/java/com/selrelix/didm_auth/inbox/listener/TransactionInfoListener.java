package com.selrelix.didm_auth.inbox.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

import java.util.ArrayList;

/**
 * Receives one page of an account's inbox transactions, or the failure code.
 */
public interface TransactionInfoListener {
    void onResponseSuccessful(ArrayList<TransactionInfo> transactions, int totalPages, int totalRecords);

    void onResponseFail(String errorCode);
}
