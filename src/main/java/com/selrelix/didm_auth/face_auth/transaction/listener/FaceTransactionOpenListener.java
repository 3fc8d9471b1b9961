package com.selrelix.didm_auth.face_auth.transaction.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Told when a face authentication screen is opened.
 */
public interface FaceTransactionOpenListener {
    void onFaceTransactionOpen(TransactionInfo transactionInfo);
}
