package com.selrelix.didm_auth.face_auth.transaction.listener;

import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * Told when a face authentication transaction arrives.
 */
public interface FaceTransactionReceivedListener {
    void onFaceTransactionReceived(TransactionInfo transactionInfo);
}
