package com.selrelix.didm_auth.inbox.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

import java.util.ArrayList;

/**
 * Gets a page of the inbox's transactions, or the failure code.
 */
public interface TransactionInfoListener {
    void onResponseSuccessful(ArrayList<TransactionInfo> transactions, int totalPages, int totalRecords);

    void onResponseFail(String code);
}
