/*
 * Declares the inbox operations; the queries return nothing and report through a
 * TransactionInfoListener instead. setupTransactionInbox supplies the server URLs the other calls
 * work against.
 */
package com.selrelix.didm_auth.inbox;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;
import com.selrelix.didm_auth.inbox.listener.TransactionInfoListener;
import com.selrelix.didm_auth.push_auth.StatusTransaction;

/**
 * The transaction inbox: an account's transactions by type and page, a transaction's dialog, and
 * the inbox's server URLs.
 */
public interface TransactionInboxAPI {
    void displayTransactionDialog(TransactionInfo transactionInfo);

    /**
     * One page of the account's transactions of this type; success hands over that page with
     * totalPages and totalRecords, failure a code.
     */
    void getAllTransactionsByType(Account account, TransactionInfo.TransactionType transactionType, int pageNumber,
                                  TransactionInfoListener listener);

    /**
     * Same query narrowed to one status; StatusTransaction.ALL applies no status filter.
     */
    void getAllTransactionsByType(Account account, TransactionInfo.TransactionType transactionType, int pageNumber,
                                  TransactionInfoListener listener, StatusTransaction statusTransaction);

    /**
     * Sets the inbox's three server URLs: alert, auth and bio.
     */
    void setupTransactionInbox(String alertUrl, String authUrl, String bioUrl);
}
